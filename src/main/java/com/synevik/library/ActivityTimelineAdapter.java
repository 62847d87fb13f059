/*
 * Shows ItemActivity records as timeline cards. Each row's colour, title, bill line, amount, time
 * and note come from the record's flags and fields at bind time. The time line is extended
 * asynchronously with the acting user's name and e-mail, which come either from a local cache
 * keyed by user id or from a remote reply that is then cached. Clicks re-read the item at the
 * holder's current position and pass its id to StateValue.stateHomeBaseListener.
 */
package com.synevik.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.ItemActivity;
import com.eldevio.pos.common.singleton.StateValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityTimelineAdapter extends RecyclerView.Adapter<ActivityTimelineAdapter.ActivityViewHolder> {
    /**
     * Backing list for getItemCount and binding. It is only appended to here, and each append
     * triggers a full refresh.
     */
    public List<ItemActivity> activities;
    public Context context;

    public ActivityTimelineAdapter(Context context) {
        this.activities = new ArrayList<ItemActivity>();
        this.context = context;
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView titleText;
        public ImageView imageView;
        public TextView subtitleText;
        public TextView noteText;
        public TextView amountText;
        public CardView card;

        public TextView timeText;

        public ActivityViewHolder(View view, int viewType) {
            super(view);
            timeline = (TimelineView) view.findViewById(ResourceIds.time_marker);
            // The view type from getItemViewType is passed to the timeline marker when the holder
            // is built. A holder is therefore fixed to the type it was created for.
            timeline.c(viewType);
            card = (CardView)view.findViewById(ResourceIds.timeline_cardView);
            titleText = (TextView)view.findViewById(ResourceIds.title);
            timeText = (TextView)view.findViewById(ResourceIds.time);
            amountText = (TextView)view.findViewById(ResourceIds.amount_text);
            imageView = (ImageView)view.findViewById(ResourceIds.image_activity);
            subtitleText = (TextView)view.findViewById(ResourceIds.subtitle);
            noteText = (TextView)view.findViewById(ResourceIds.note_text);
        }
    }

    public void addActivity(ItemActivity activity){
        activities.add(activity);
        notifyDataSetChanged();
    }

    /**
     * Acts only on a reply whose "code" reads "200", compared without case, and whose "data" map
     * is present. That map's toString form is cached under the user id for loadUserName to parse
     * later. The name and e-mail are appended as ", name | email". The raw data string is returned
     * as the continuation's result.
     */
    private String onUserInfoLoaded(String id, TextView textView, Task task) throws Exception{
        Map<String, Object> result = ((Map<String, Object>) ((HttpsCallableResult) task.getResult()).getData());
        if(result.get("code").toString().equalsIgnoreCase("200")){
            if(result.get("data") != null){
                Map<String, Object> apiData =(Map<String, Object>)result.get("data");
                LocalSave.saveByUserID(context, apiData.toString(), id);
                if(apiData.get("email") != null && apiData.get("name") != null){
                    textView.setText(textView.getText() + ", " + apiData.get("name")+" | "+apiData.get("email"));
                }
            }
        }
        return ((HttpsCallableResult) task.getResult()).getData().toString();
    }
    /**
     * Does the same work as onUserInfoLoaded, for the path where nothing was cached for this id
     * yet.
     */
    private String onUserInfoFetched(String id, TextView textView, Task task) throws Exception{
        Map<String, Object> result = ((Map<String, Object>) ((HttpsCallableResult) task.getResult()).getData());
        if(result.get("code").toString().equalsIgnoreCase("200")){
            if(result.get("data") != null){
                Map<String, Object> apiData =(Map<String, Object>)result.get("data");
                LocalSave.saveByUserID(context, apiData.toString(), id);
                if(apiData.get("email") != null && apiData.get("name") != null){
                    textView.setText(textView.getText() + ", " + apiData.get("name")+" | "+apiData.get("email"));
                }
            }
        }
        return ((HttpsCallableResult) task.getResult()).getData().toString();
    }
    // Appends the user's name and e-mail, taken from the local cache or fetched remotely
    public void loadUserName(String id, TextView textView){
        // The tag is captured before any request. onBindViewHolder sets it to the bound activity,
        // so a reply that arrives after the row was rebound to another activity is ignored.
        Object owner = textView.getTag();
        if(LocalSave.getsaveByUserID(context, id) != null){
            String savedValue = LocalSave.getsaveByUserID(context, id);
            // Parses the cached map string. For example, "{name=N, email=E}" loses its braces and
            // splits on commas into "name=N" and " email=E". Each part then splits on "=" and is
            // trimmed. A part without "=" throws, which lands in the catch and refetches remotely.
            String[] entries = savedValue.substring(1, savedValue.length() - 1).split(",");
            Map<String, String> result = new HashMap<>();
            try {
                for (String entry : entries) {
                    String[] pairs = entry.split("=");
                    String key = pairs[0].trim();
                    String value = pairs[1].trim();
                    result.put(key,value);
                }
                if(result.get("email") != null && result.get("name") != null){
                    // Unlike the remote path, the cached path puts the e-mail on a new line.
                    textView.setText(textView.getText() + ", " + result.get("name")+"\n"+result.get("email"));
                }
            } catch (Exception e){
                Map<String, Object> arg = new HashMap<>();
                arg.put("id", id);
                com.google.firebase.functions.a.l()
                        .k("getUserName")
                        .a(arg)
                        .continueWith(task -> owner == textView.getTag() ? onUserInfoLoaded(id, textView, task) : null);
            }
        } else {
            Map<String, Object> arg = new HashMap<>();
            arg.put("id", id);
            com.google.firebase.functions.a.l()
                    .k("getUserName")
                    .a(arg)
                    .continueWith(task -> owner == textView.getTag() ? onUserInfoFetched(id, textView, task) : null);
        }
    }

    private void onItemClick(ActivityViewHolder holder, ItemActivity activity, View v){
        int pos = holder.getBindingAdapterPosition();
        // The position is read when the click happens rather than at bind time. NO_POSITION and
        // positions past the end of the list are ignored.
        if(pos!=RecyclerView.NO_POSITION && pos<activities.size()){
            ItemActivity receivedItem = activities.get(pos);
            // Only items with a non-empty bill and id that are neither deleted nor returned open
            // anything. A bill containing "-" goes to openItem; any other bill goes to
            // openItemDetails.
            if(receivedItem.getB() != null && !receivedItem.getB().isEmpty() && receivedItem.getI() != null && !receivedItem.getI().isEmpty()){
                if(StateValue.stateHomeBaseListener!=null){
                    if(!receivedItem.getDel() && !receivedItem.getR()){
                        if(receivedItem.getB().contains("-")){
                            StateValue.stateHomeBaseListener.openItem(activity.getI(), false);
                        } else {
                            StateValue.stateHomeBaseListener.openItemDetails(activity.getI(), true);
                        }
                    }
                }
            }
        }
    }
    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), ResourceLayouts.item_activity_timeline, null);
        return new ActivityViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        ItemActivity activity = activities.get(position);
        // Added or returned rows get the "added" card colour, removed or sold rows the "removed"
        // colour, and all others the neutral colour. Every branch sets a colour because holders
        // are recycled.
        if (activity.getA() || activity.getR()) {
            holder.card.setCardBackgroundColor(Constant.getColor(context, ResourceColors.card_added));
        } else if (activity.getRm() || activity.getS()) {
            holder.card.setCardBackgroundColor(Constant.getColor(context, ResourceColors.card_removed));
        } else {
            holder.card.setCardBackgroundColor(Constant.getColor(context, ResourceColors.card_neutral));
        }
        String message = "";
        // The first matching flag wins in this order, so a record flagged both added and sold is
        // titled as added. A record with none of these flags gets an empty message.
        if (activity.getA()) {
            message = context.getString(ResourceStrings.added);
        } else if (activity.getRm()) {
            message = context.getString(ResourceStrings.removed);
        } else if (activity.getS()) {
            message = context.getString(ResourceStrings.sold);
        } else if (activity.getR()) {
            message = context.getString(ResourceStrings.returned);
        } else if(activity.getDel()) {
            message = context.getString(ResourceStrings.deleted);
        }
        // The quantity is formatted with at most three decimals and every "-" in the title is
        // removed. A quantity of -2.5 with the message "sold" therefore shows as "2.5 sold".
        if (activity.getF()) {
            String text = new DecimalFormat("0.###", Common.getDecimalFormatSymbols()).format(activity.getCf()) + " " + message;
            holder.titleText.setText(text.replace("-",""));
        } else {
            String text = new DecimalFormat("0.###", Common.getDecimalFormatSymbols()).format(activity.getCu()) + " " + message;
            holder.titleText.setText(text.replace("-",""));
        }
        // Both branches set text and visibility, so a recycled holder never keeps the previous
        // row's bill line. The deleted and returned suffixes below are appended after this text.
        if(activity.getB() != null){
            holder.subtitleText.setText(context.getString(ResourceStrings.bill)+ " #"+activity.getB());
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setText("");
            holder.subtitleText.setVisibility(View.GONE);
        }
        if(activity.getDel()){
            holder.subtitleText.setText(holder.subtitleText.getText().toString() + " ("+context.getString(ResourceStrings.deleted)+")");
        }
        if(activity.getR()){
            holder.subtitleText.setText(holder.subtitleText.getText().toString() + " ("+context.getString(ResourceStrings.returned)+")");
        }
        if (activity.getF()) {
            // US symbols fix the decimal separator for the amount; for example, 12.3456 becomes
            // "=12.346". The other branch prints getNu unformatted.
            DecimalFormat formatter = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
            holder.amountText.setText("=" + formatter.format(activity.getNf()));
        } else {
            holder.amountText.setText("=" + activity.getNu());
        }
        // The tag and the base time text must be set before loadUserName runs, because it compares
        // the tag and appends to the current text.
        holder.timeText.setTag(activity);
        holder.timeText.setText(DateFormatUtils.formatDateTime(activity.getD().toDate().getTime()));
        if(activity.getBy() != null && !activity.getBy().isEmpty()){
            loadUserName(activity.getBy(), holder.timeText);
        }
        if (activity.getCom() != null && !activity.getCom().isEmpty()) {
            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText(activity.getCom());
        } else {
            holder.noteText.setVisibility(View.GONE);
            holder.noteText.setText("");
        }
        holder.itemView.setOnClickListener((View v) -> onItemClick(holder, activity, v));
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is computed by TimelineView.a from both the position and the item count, and it
        // reaches the holder constructor as viewType.
        return TimelineView.a(position, getItemCount());
    }
}
