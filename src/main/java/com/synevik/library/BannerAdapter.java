/*
 * Backs a RecyclerView of editable banner cards, each bound to one BannerDetail in the public
 * banners list, which the adapter edits in place as the user types or picks values. Binding fills
 * the title, button text and URL fields and attaches fresh TextWatchers that write back into the
 * banner at the holder's current adapter position. It then shows the banner's image, its
 * background colour or a placeholder, in that order of preference. Tapping the image area passes
 * the banner id to LayoutActivity.showImageSourceSheet, and setImageForId and setBackgroundForId
 * later find the banner by that id. The link type is kept as a tag on the type container:
 * applyTypeStyle sets it, and openPicker reads it to open a tag or category bottom sheet; when
 * that sheet is dismissed, its selection is copied into the banner's link and every row is
 * rebound.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.storefront.BannerDetail;
import com.eldevio.pos.common.model.storefront.BannerLinkDetail;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.activity.LayoutActivity;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    private Context context;
    /**
     * The list that every row, watcher and dialog reads and writes, always indexed by the holder's
     * current adapter position; it is edited in place, so callers reading it see each keystroke
     * and selection.
     */
    public List<BannerDetail> banners = new ArrayList<>();
    /**
     * Adapter of the most recently opened category sheet; showCategoryDialog replaces it on each
     * call, and that sheet's dismiss listener reads the selection from this field.
     */
    private CategoryListAdapter categoryAdapter;
    /**
     * Adapter of the most recently opened tag sheet, replaced by showTagDialog and reset by every
     * applyTypeStyle call on any row.
     */
    private TagListAdapter tagAdapter;

    /**
     * The context is cast to LayoutActivity by the image, dialog and keyboard paths, so it must be
     * that activity.
     */
    public BannerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same banners twice yields duplicate rows; every
     * row is then rebound.
     */
    public void addBanners(List<BannerDetail> banners) {
        this.banners.addAll(banners);
        if (this.banners == null) {
            this.banners = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * The remove handler calls this when the last banner is deleted, so deleting the last card
     * leaves one blank card to fill in.
     */
    public void addEmptyBanner() {
        this.banners.add(new BannerDetail(Reff.getTemp()));
        notifyDataSetChanged();
    }

    /**
     * Caches one row's views and gives the row its own SelectedTagsAdapter, which is handed both
     * this holder and the outer adapter.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView removeButton, imageView, placeholderView;
        public AppCompatEditText titleEdit, buttonTextEdit, urlEdit;
        public AppCompatButton typeButton;
        public RelativeLayout typeContainer,
                itemTab, categoryTab, urlTab, linkContainer;
        public TextView categoryLabel, itemLabel, urlLabel;
        public View backgroundView;
        public RecyclerView tagsList;

        public BannerViewHolder(View v) {
            super(v);
            removeButton = v.findViewById(ResourceIds2.closeButton);
            imageView = v.findViewById(ResourceIds2.bannerImage);
            placeholderView = v.findViewById(ResourceIds2.placeholderImage);
            titleEdit = v.findViewById(ResourceIds2.titleInput);
            buttonTextEdit = v.findViewById(ResourceIds2.buttonTextInput);
            urlEdit = v.findViewById(ResourceIds2.urlInput);
            typeButton = v.findViewById(ResourceIds2.linkTypeButton);
            typeContainer = v.findViewById(ResourceIds2.linkTypeContainer);
            linkContainer = v.findViewById(ResourceIds2.imageContainer);
            backgroundView = v.findViewById(ResourceIds2.backgroundView);
            itemTab = v.findViewById(ResourceIds2.itemTab);
            categoryTab = v.findViewById(ResourceIds2.categoryTab);
            urlTab = v.findViewById(ResourceIds2.urlTab);
            categoryLabel = v.findViewById(ResourceIds2.categoryLabel);
            urlLabel = v.findViewById(ResourceIds2.urlLabel);
            itemLabel = v.findViewById(ResourceIds2.itemLabel);
            tagsList = v.findViewById(ResourceIds2.selectedValuesList);
            // Chosen values are laid out by a FlexboxLayoutManager; nested scrolling is off so
            // this inner list doesn't scroll on its own inside the outer one.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(v.getContext());
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            tagsList.setLayoutManager(layoutManager);
            tagsList.setItemAnimator(new DefaultItemAnimator());
            tagsList.setNestedScrollingEnabled(false);
            tagsList.setAdapter(new SelectedTagsAdapter(BannerViewHolder.this, BannerAdapter.this));
        }
    }

    /**
     * Holders are recycled, so every listener is reattached here and all shown state is rewritten;
     * handlers look up the banner through getAdapterPosition at event time rather than the
     * captured position, which can be stale after removals.
     */
    @Override
    public void onBindViewHolder(final BannerViewHolder v, final int position) {
        // Deleting the last banner adds a blank one instead of leaving the list empty.
        v.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banners.remove(v.getAdapterPosition());
                if (banners.size() > 0) {
                    notifyItemRemoved(v.getAdapterPosition());
                } else {
                    addEmptyBanner();
                }
            }
        });

        // These three views all call LayoutActivity.showImageSourceSheet with this banner's id;
        // setImageForId and setBackgroundForId take the same id to update the banner.
        v.linkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LayoutActivity) BannerAdapter.this.context).showImageSourceSheet(BannerAdapter.this.banners.get(v.getAdapterPosition()).getId());
            }
        });
        v.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LayoutActivity) BannerAdapter.this.context).showImageSourceSheet(BannerAdapter.this.banners.get(v.getAdapterPosition()).getId());
            }
        });
        v.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LayoutActivity) BannerAdapter.this.context).showImageSourceSheet(BannerAdapter.this.banners.get(v.getAdapterPosition()).getId());
            }
        });
        // Each field keeps its current watcher in its view tag; detaching them before the setText
        // calls below stops the loaded text from being written into the banner this holder showed
        // before.
        clearWatcher(v.titleEdit);
        clearWatcher(v.buttonTextEdit);
        clearWatcher(v.urlEdit);
        // Blanked first because it is refilled only for a url link with a non-empty value;
        // otherwise a recycled holder would keep another banner's URL.
        v.urlEdit.setText("");
        // A null title shows as an empty field.
        if (this.banners.get(position).getTitle() != null) {
            v.titleEdit.setText(this.banners.get(position).getTitle());
        } else {
            v.titleEdit.setText("");
        }
        // Writes every change straight into the banner's title, so no separate save step is
        // needed.
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                banners.get(v.getAdapterPosition()).setTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        v.titleEdit.addTextChangedListener(titleWatcher);
        // Stored as the tag so clearWatcher can detach it on the next bind.
        v.titleEdit.setTag(titleWatcher);

        // Null and empty button text both show as a blank field.
        if (this.banners.get(position).getButtonText() != null && !this.banners.get(position).getButtonText().isEmpty()) {
            v.buttonTextEdit.setText(this.banners.get(position).getButtonText());
        } else {
            v.buttonTextEdit.setText("");
        }
        TextWatcher buttonTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                banners.get(v.getAdapterPosition()).setButtonText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        v.buttonTextEdit.addTextChangedListener(buttonTextWatcher);
        v.buttonTextEdit.setTag(buttonTextWatcher);
        TextWatcher urlWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps urlValue in step with the field only while the link type is url in any letter
            // case; for any other type it writes an empty urlValue.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (BannerAdapter.this.banners.get(v.getAdapterPosition()) != null
                        && BannerAdapter.this.banners.get(v.getAdapterPosition()).getLink() != null
                        && BannerAdapter.this.banners.get(v.getAdapterPosition()).getLink().getType().equalsIgnoreCase("url")) {
                    BannerAdapter.this.banners.get(v.getAdapterPosition()).getLink().setUrlValue(s.toString());
                } else {
                    BannerAdapter.this.banners.get(v.getAdapterPosition()).getLink().setUrlValue("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        v.urlEdit.addTextChangedListener(urlWatcher);
        v.urlEdit.setTag(urlWatcher);
        // The stored type maps to a tab: url shows the field and restores its value, categories
        // picks the category tab, tags picks the item tab, and any other type falls back to
        // category; e.g. a link typed Tags matches tags and styles the item tab.
        if (this.banners.get(position).getLink() != null && this.banners.get(position).getLink().getType() != null) {
            v.urlEdit.setVisibility(View.GONE);
            if (this.banners.get(position).getLink().getType().equalsIgnoreCase("url")) {
                v.urlEdit.setVisibility(View.VISIBLE);
                applyTypeStyle("url", v);
                // The saved URL is restored only when non-empty; otherwise the field stays blank
                // from the reset above.
                if (this.banners.get(position).getLink().getUrlValue() != null
                        && !this.banners.get(position).getLink().getUrlValue().isEmpty()) {
                    v.urlEdit.setText(
                            this.banners.get(position).getLink().getUrlValue());
                }
            } else if (this.banners.get(position).getLink().getType().equalsIgnoreCase("categories")) {
                v.typeButton.setText(StringRes3.categoryLabel);
                applyTypeStyle("category", v);
            } else if (this.banners.get(position).getLink().getType().equalsIgnoreCase("tags")) {
                v.typeButton.setText(StringRes3.itemLabel);
                applyTypeStyle("item", v);
            } else {
                v.typeButton.setText(StringRes3.categoryLabel);
                applyTypeStyle("category", v);
            }
        } else {
            // A banner with no link or no type gets a fresh link with an empty value list during
            // binding, so the dialogs and applyTypeStyle have a link to write into.
            this.banners.get(position).setLink(new BannerLinkDetail());
            this.banners.get(position).getLink().setValue(new ArrayList<>());
            v.typeButton.setText(StringRes3.categoryLabel);
            applyTypeStyle("category", v);
        }
        // Display priority: a non-empty image wins, then a background colour, then the
        // placeholder.
        if (this.banners.get(position).getImage() != null && !this.banners.get(position).getImage().isEmpty()) {
            Glide.with(this.context)
                    .load(this.banners.get(position).getImage())
                    .into(
                            v.imageView
                    );
            v.imageView.setVisibility(View.VISIBLE);
            v.backgroundView.setVisibility(View.GONE);
            v.placeholderView.setVisibility(View.GONE);
        } else {
            v.imageView.setVisibility(View.GONE);
            if (this.banners.get(position).getBackground() != null
                    && !this.banners.get(position).getBackground().isEmpty()) {
                v.backgroundView.setVisibility(View.VISIBLE);
                // Color.parseColor accepts strings such as #RRGGBB and throws
                // IllegalArgumentException for one it cannot parse.
                v.backgroundView.setBackgroundColor(
                        Color.parseColor(this.banners.get(position).getBackground())
                );
            } else {
                v.placeholderView.setVisibility(View.VISIBLE);
            }
        }
        // Tabs only restyle the row; item and category change the stored link only after a
        // selection is made in their sheet, while url stores its type at once inside
        // applyTypeStyle.
        v.itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyTypeStyle("item", v);
            }
        });
        v.categoryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyTypeStyle("category", v);
            }
        });
        v.urlTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyTypeStyle("url", v);
            }
        });
        // Both the container and the button open the sheet for whichever tab tag applyTypeStyle
        // last recorded.
        v.typeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicker(v);
            }
        });
        v.typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicker(v);
            }
        });
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.bannerItemLayout, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Lists the business's categories in a bottom sheet; the selection is copied into the banner
     * only on dismiss, and only if it holds at least one category, so closing with nothing
     * selected keeps the old link.
     */
    public void showCategoryDialog(final BannerViewHolder v) {
        View view = ((LayoutActivity) context).getLayoutInflater().inflate(LayoutRes2.categoryDialogLayout, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        // In landscape the sheet is expanded, and on screens wider than 450dp the window width is
        // capped at 450dp converted to pixels and rounded: density 2.0 gives (int)(900 + 0.5) =
        // 900, density 1.5 gives (int)(675 + 0.5) = 675.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog.findViewById(BottomSheetIds.bottomSheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(3);
            // Landscape
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                final int width = configuration.screenWidthDp;

                if (width > 450) {
                    final float scale = Resources.getSystem().getDisplayMetrics().density;
                    int dp = (int) (450 * scale + 0.5f);
                    mBottomSheetDialog.getWindow().setLayout(
                            dp,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }
            }
        }
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The banner's value list is cleared and refilled rather than replaced, so the
                // link keeps its own list object; the type becomes categories.
                if (categoryAdapter != null && categoryAdapter.selectedCategories != null
                        && categoryAdapter.selectedCategories.size() > 0) {
                    if (banners.get(v.getAdapterPosition()).getLink().getValue() == null) {
                        banners.get(v.getAdapterPosition()).getLink().setValue(new ArrayList<>());
                    }
                    banners.get(v.getAdapterPosition()).getLink().getValue().clear();
                    banners.get(v.getAdapterPosition()).getLink().getValue().addAll(categoryAdapter.selectedCategories);
                    banners.get(v.getAdapterPosition()).getLink().setType("categories");
                    // Rebinding every row reruns applyTypeStyle, which now shows the chosen
                    // categories as chips in place of the button.
                    notifyDataSetChanged();
                }
            }
        });
        final RecyclerView categoryList = (RecyclerView) view.findViewById(ResourceIds2.optionsList);
        categoryList.setLayoutManager(new LinearLayoutManager(context));
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setItemAnimator(new DefaultItemAnimator());


        // The adapter starts empty; categories and preselected ids are filled in by the cache read
        // at the end.
        if (banners.get(v.getAdapterPosition()).getLink() != null) {

            categoryAdapter = new CategoryListAdapter(context, new ArrayList<>(), new ArrayList<>());
        } else {


            categoryAdapter = new CategoryListAdapter(context, new ArrayList<>(), new ArrayList<>());
        }

        categoryList.setAdapter(categoryAdapter);

        // Current values count as preselected only when the link type is categories, so values
        // stored under tags are not offered as category ids.
        final List<String> selectedIds = new ArrayList<>();
        if (banners.get(v.getAdapterPosition()).getLink().getType() != null && banners.get(v.getAdapterPosition()).getLink().getType().equalsIgnoreCase("categories")) {
            selectedIds.clear();
            selectedIds.addAll(banners.get(v.getAdapterPosition()).getLink().getValue());
        }
        view.findViewById(ResourceIds2.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });


        // Categories are read with Source.CACHE after the sheet is already showing, so
        // the list fills in asynchronously.
        Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context)).
                get(Source.CACHE).addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            // Each entry is the category id, two underscores and the lowercased name, e.g. id c1
            // named Drinks gives c1__drinks; only banner ids that match a cached category stay
            // selected, so ids with no cached category drop out.
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {
                if (documentSnapshots != null) {
                    List<String> ids = new ArrayList<>();
                    List<String> tags = new ArrayList<>();
                    for (QueryDocumentSnapshot d :
                            documentSnapshots) {
                        String name = d.toObject(Category.class).getoId() + "__" + d.toObject(Category.class).getName().toLowerCase();
                        if (selectedIds.contains(d.toObject(Category.class).getoId())) {
                            tags.add(d.toObject(Category.class).getoId());
                        }
                        ids.add(name);
                    }

                    categoryAdapter.setSelectedIds(tags);
                    categoryAdapter.setCategories(ids);
                }
            }
        });
    }

    /**
     * Same sheet pattern as showCategoryDialog, but entries come from
     * StateValue.businessValue.getItemTags(), the banner's values are preselected when its type is
     * tags, and the sheet can add new tags.
     */
    public void showTagDialog(final BannerViewHolder v) {
        final View view = ((LayoutActivity) context).getLayoutInflater().inflate(LayoutRes2.tagDialogLayout, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog.findViewById(BottomSheetIds.bottomSheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(3);
            // Landscape
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                final int width = configuration.screenWidthDp;

                if (width > 450) {
                    final float scale = Resources.getSystem().getDisplayMetrics().density;
                    int dp = (int) (450 * scale + 0.5f);
                    mBottomSheetDialog.getWindow().setLayout(
                            dp,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }
            }
        }
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only when at least one tag is selected does the type become tags and the value
                // list get cleared and refilled with the selection.
                if (tagAdapter.selectedTags != null && tagAdapter.selectedTags.size() > 0) {
                    banners.get(v.getAdapterPosition()).getLink().setType("tags");
                    if (banners.get(v.getAdapterPosition()).getLink().getValue() == null) {
                        banners.get(v.getAdapterPosition()).getLink().setValue(new ArrayList<>());
                    }
                    banners.get(v.getAdapterPosition()).getLink().getValue().clear();
                    banners.get(v.getAdapterPosition()).getLink().getValue().addAll(tagAdapter.selectedTags);
                    notifyDataSetChanged();
                }
            }
        });
        RecyclerView tagList = (RecyclerView) view.findViewById(ResourceIds2.optionsList);
        tagList.setLayoutManager(new LinearLayoutManager(context));
        tagList.setNestedScrollingEnabled(false);
        tagList.setItemAnimator(new DefaultItemAnimator());
        if (banners.get(v.getAdapterPosition()).getLink() != null
                && banners.get(v.getAdapterPosition()).getLink().getType() != null
                && banners.get(v.getAdapterPosition()).getLink().getType().equalsIgnoreCase("tags")) {

            // For a tags link the adapter is handed the banner's value list itself as the
            // preselection.
            tagAdapter = new TagListAdapter(context, StateValue.businessValue.getItemTags(),
                    banners.get(v.getAdapterPosition()).getLink().getValue());
        } else {

            tagAdapter = new TagListAdapter(context, StateValue.businessValue.getItemTags(),
                    new ArrayList<>());
        }
        tagList.setAdapter(tagAdapter);

        view.findViewById(ResourceIds2.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        // Empty input is ignored. The lowercased text is appended to the list getItemTags()
        // returns, or to a new list when that is null; the whole list is then written to the
        // itemTags field without waiting for the write, and the sheet is refreshed locally.
        view.findViewById(ResourceIds2.addTagButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if (((EditText) view.findViewById(ResourceIds2.tagInput)).getText().length() > 0) {

                    List<String> tags = new ArrayList<>();
                    if (StateValue.businessValue.getItemTags() != null) {
                        tags = StateValue.businessValue.getItemTags();
                    }

                    // The text is not checked against existing tags, so a repeated name is
                    // appended again.
                    tags.add(
                            ((EditText) view.findViewById(ResourceIds2.tagInput)).getText().toString().toLowerCase()
                    );

                    Reff.business.document(LocalSave.getSelectedBusinessId(context)).update("itemTags",
                            tags);
                    ((EditText) view.findViewById(ResourceIds2.tagInput)).setText("");
                    tagAdapter.setItems(
                            tags
                    );
                    ((LayoutActivity) context).hideKeyboard();
                }
            }
        });
    }

    /**
     * Dispatches on the tag applyTypeStyle stored: item opens the tag sheet, category opens the
     * category sheet, and url or a missing tag opens nothing.
     */
    public void openPicker(final BannerViewHolder v) {
        if (v.typeContainer.getTag() != null) {
            if (v.typeContainer.getTag().toString().equalsIgnoreCase("item")) {
                showTagDialog(v);
            } else if (v.typeContainer.getTag().toString().equalsIgnoreCase("category")) {
                showCategoryDialog(v);
            } else if (v.typeContainer.getTag().toString().equalsIgnoreCase("url")) {
                // URL links are edited inline, there is no picker to open
            }
        }
    }

    /**
     * Resets all three tabs to unselected colours and hides the URL field, then highlights the
     * chosen tab; only url writes to the model, setting the link type at once.
     */
    public void applyTypeStyle(String tag, final BannerViewHolder v) {
        v.itemTab.setBackgroundColor(Constant.getColor(context, ColorRes4.tabBackground));
        v.categoryTab.setBackgroundColor(Constant.getColor(context, ColorRes4.tabBackground));
        v.urlTab.setBackgroundColor(Constant.getColor(context, ColorRes4.tabBackground));
        v.itemLabel.setTextColor(Constant.getColor(context, ColorRes4.accent));
        v.categoryLabel.setTextColor(Constant.getColor(context, ColorRes4.accent));
        v.urlLabel.setTextColor(Constant.getColor(context, ColorRes4.accent));
        v.urlEdit.setVisibility(View.GONE);
        if (tag.equalsIgnoreCase("item")) {
            v.itemTab.setBackgroundColor(Constant.getColor(context, ColorRes4.accent));
            v.itemLabel.setTextColor(Constant.getColor(context, ColorRes4.selectedText));
            v.typeButton.setText(StringRes3.itemLabel);
            v.typeContainer.setVisibility(View.VISIBLE);
        } else if (tag.equalsIgnoreCase("category")) {
            v.categoryTab.setBackgroundColor(Constant.getColor(context, ColorRes4.accent));
            v.categoryLabel.setTextColor(Constant.getColor(context, ColorRes4.selectedText));
            v.typeButton.setText(StringRes3.categoryLabel);
            v.typeContainer.setVisibility(View.VISIBLE);
        } else if (tag.equalsIgnoreCase("url")) {
            v.urlTab.setBackgroundColor(Constant.getColor(context, ColorRes4.accent));
            v.urlLabel.setTextColor(Constant.getColor(context, ColorRes4.selectedText));
            v.urlEdit.setVisibility(View.VISIBLE);
            v.typeContainer.setVisibility(View.GONE);
            this.banners.get(v.getAdapterPosition()).getLink().setType("url");
        }
        // openPicker reads this tag to choose the sheet.
        v.typeContainer.setTag(tag);

        // The shared tag adapter is reset whichever row is being styled.
        if (tagAdapter != null) {
            tagAdapter.reset();
        }
        v.typeButton.setVisibility(View.VISIBLE);
        v.tagsList.setVisibility(View.GONE);
        // Chips replace the button only when stored values exist and match the shown tab, tags
        // with item or categories with category; e.g. a categories link with two ids shown on the
        // item tab keeps the button and hides the chips.
        if (this.banners.get(v.getAdapterPosition()).getLink() != null
                && this.banners.get(v.getAdapterPosition()).getLink().getValue() != null
                && this.banners.get(v.getAdapterPosition()).getLink().getValue().size() > 0
                &&
                (
                        (this.banners.get(v.getAdapterPosition()).getLink().getType().equalsIgnoreCase("tags") &&
                                tag.equalsIgnoreCase("item")
                        ) || (
                                this.banners.get(v.getAdapterPosition()).getLink().getType().equalsIgnoreCase("categories") &&
                                        tag.equalsIgnoreCase("category")
                        )
                )
        ) {
            ((SelectedTagsAdapter) v.tagsList.getAdapter()).setItems(
                    this.banners.get(v.getAdapterPosition()).getLink().getValue(),
                    this.banners.get(v.getAdapterPosition()).getLink().getType()
            );
            ((SelectedTagsAdapter) v.tagsList.getAdapter()).notifyDataSetChanged();
            v.tagsList.setVisibility(View.VISIBLE);
            v.typeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the first banner whose id matches ignoring case, sets the colour, clears the image to
     * an empty string and replaces the link with an empty one, so picking a colour drops any link.
     * With no match nothing changes, but every row is still rebound.
     */
    public void setBackgroundForId(String color, String id) {
        int index = 0;
        for (BannerDetail banner : banners) {
            if (!banner.getId().equalsIgnoreCase(id)) {
                index++;
            } else {
                banner.setBackground(color);
                banner.setImage("");
                banner.setLink(new BannerLinkDetail());
                banners.set(index, banner);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the first banner with a matching id, ignoring case, to the URI's string; the background
     * is kept, but binding shows a non-empty image first. With no match only the rebind happens.
     */
    public void setImageForId(String id, Uri imageUrl) {
        int index = 0;
        for (BannerDetail banner : banners) {
            if (banner.getId().equalsIgnoreCase(id)) {
                banner.setImage(imageUrl.toString());
                banners.set(index, banner);
                break;
            } else {
                index++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Detaches the watcher saved in the tag; a field with no saved watcher, as on its first bind,
     * is left alone.
     */
    private void clearWatcher(EditText edit) {
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
    }

    /**
     * Public entry to openPicker for code that holds a row's holder.
     */
    public void showPickerFor(BannerViewHolder v) {
        openPicker(v);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
