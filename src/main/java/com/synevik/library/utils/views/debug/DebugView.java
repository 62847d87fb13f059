/*
 * Shows a debug menu over the host screen and reports the chosen debug action as a Bundle to one
 * Listener. show() makes the view visible and builds a fresh MessageMenu each time. The menu is
 * styled from the ThemeController's theme, or a default theme when none is available. Menu clicks
 * forward each item's preset "type" bundle as they are. Chip selections arrive through
 * onItemSelected: the four state toggles forward their type, other names are parsed into a
 * parameter type with sample options, and then the view hides itself.
 */
package com.synevik.library.utils.views.debug;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synevik.library.ActionItem;
import com.synevik.library.ArityLambda;
import com.synevik.library.BundleUtils;
import com.synevik.library.ChatMessage3;
import com.synevik.library.CollectionsUtil;
import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.DrawableRes2;
import com.synevik.library.FontRes;
import com.synevik.library.FontUtils;
import com.synevik.library.Intrinsics;
import com.synevik.library.MessageMenu;
import com.synevik.library.OptionChipGroup;
import com.synevik.library.PairFactory;
import com.synevik.library.StringRes;
import com.synevik.library.ThemeController;
import kotlin.Unit;
import com.synevik.library.VoidCallback;
import com.synevik.library.core.options.design.HCTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Has two entry points, the menu built in buildMenu and the OptionChipGroup callback; both report
 * only through the listener field.
 */
public final class DebugView extends FrameLayout implements ThemeController.ThemeListener, OptionChipGroup.OptionListener {
    /**
     * Optional receiver of every selection; while null, selections are dropped silently but
     * onItemSelected still hides the view.
     */
    public Listener listener;
    /**
     * Read on each buildMenu call, so assigning a controller takes effect the next time show()
     * runs.
     */
    public ThemeController themeController;

    static {
        new Companion(null);
    }

    public DebugView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Fills the parent's width and wraps its content in height.
        setLayoutParams(new LayoutParams(-1, -2));
    }

    @Override
    public void onItemSelected(ChatMessage3.OptionItem optionItem) {
        Intrinsics.checkNotNullParameter(optionItem, "item");
        // These four names match the state-toggle titles used in buildMenu; they forward the
        // item's own type instead of generated options.
        if (Intrinsics.areEqual(optionItem.getName(), "rating show") || Intrinsics.areEqual(optionItem.getName(), "rating hide") || Intrinsics.areEqual(optionItem.getName(), "online") || Intrinsics.areEqual(optionItem.getName(), "offline")) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onItemSelected(BundleUtils.createBundle(PairFactory.create("type", optionItem.getType())));
            }
        } else {
            // Any other name is treated as a parameter type, and the sample options built for it
            // travel in the same bundle under "data".
            ChatMessage3.Parameters.Type parse = ChatMessage3.Parameters.Type.Companion.parse(optionItem.getName());
            ArrayList<ChatMessage3.OptionItem> arrayList = buildItems(parse);
            Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onItemSelected(BundleUtils.createBundle(PairFactory.create("value", parse), PairFactory.create("data", arrayList)));
            }
        }
        // Runs for both branches and even when no listener is set.
        hide();
    }

    /**
     * Returns sample options for a parameter type: BOOLEAN gives two ("Yes", "No"), COLLECTION
     * gives four placeholder texts, and every other type gives an empty list. A null type makes
     * the switch throw NullPointerException.
     */
    public final ArrayList<ChatMessage3.OptionItem> buildItems(ChatMessage3.Parameters.Type type) {
        ArrayList<ChatMessage3.OptionItem> arrayList = new ArrayList<>();
        switch (type) {
            case BOOLEAN:
                arrayList = CollectionsUtil.asArrayList(
                    new ChatMessage3.OptionItem("", "Yes"),
                    new ChatMessage3.OptionItem("", "No")
                );
                break;
            case COLLECTION:
                arrayList = CollectionsUtil.asArrayList(
                    new ChatMessage3.OptionItem[]{
                        new ChatMessage3.OptionItem("", "Lorem ipsum"),
                        new ChatMessage3.OptionItem("", "Lorem ipsum dolor "),
                        new ChatMessage3.OptionItem("", "Lorem ipsum dolor sit amet"),
                        new ChatMessage3.OptionItem("", "Lorem ipsum dolor sit amet, consectetur")
                    }
                );
                break;
            default:
                break;
        }
        return arrayList;
    }

    /**
     * Builds five fixed entries (ids 1 to 5), each carrying a one-key "type" bundle, then wraps
     * them in a themed MessageMenu anchored to this view. Each call creates a new menu, so theme
     * and listener changes apply on the next show().
     */
    public final void buildMenu() {
        List arrayList = new ArrayList();
        ActionItem[] actionItemArr = new ActionItem[5];
        ActionItem.Companion actionItemCompanion = ActionItem.Companion;
        ActionItem actionItem = ActionItem.Companion.createDefault(actionItemCompanion, 1, DrawableRes2.ic_customer_data, "Show customer data", null, 8, null);
        Bundle bundleCreateBundle = BundleUtils.createBundle(PairFactory.create("type", "MENU_SHOW_USER_DATA_VALUE"));
        actionItem.setArgs(bundleCreateBundle);
        Unit unit = Unit.INSTANCE;
        actionItemArr[0] = actionItem;
        ActionItem actionItem2 = ActionItem.Companion.createDefault(actionItemCompanion, 2, DrawableRes2.ic_debug_item, "rating show", null, 8, null);
        Bundle bundleCreateBundle2 = BundleUtils.createBundle(PairFactory.create("type", "rating_show"));
        actionItem2.setArgs(bundleCreateBundle2);
        actionItemArr[1] = actionItem2;
        ActionItem actionItem3 = ActionItem.Companion.createDefault(actionItemCompanion, 3, DrawableRes2.ic_debug_item, "rating hide", null, 8, null);
        Bundle bundleCreateBundle3 = BundleUtils.createBundle(PairFactory.create("type", "rating_hide"));
        actionItem3.setArgs(bundleCreateBundle3);
        actionItemArr[2] = actionItem3;
        ActionItem actionItem4 = ActionItem.Companion.createDefault(actionItemCompanion, 4, DrawableRes2.ic_debug_item, "online", null, 8, null);
        Bundle bundleCreateBundle4 = BundleUtils.createBundle(PairFactory.create("type", "online"));
        actionItem4.setArgs(bundleCreateBundle4);
        actionItemArr[3] = actionItem4;
        ActionItem actionItem5 = ActionItem.Companion.createDefault(actionItemCompanion, 5, DrawableRes2.ic_debug_item, "offline", null, 8, null);
        Bundle bundleCreateBundle5 = BundleUtils.createBundle(PairFactory.create("type", "offline"));
        actionItem5.setArgs(bundleCreateBundle5);
        actionItemArr[4] = actionItem5;
        arrayList.addAll(CollectionsUtil.asList(actionItemArr));
        MessageMenu.MenuData.Companion menuDataCompanion = MessageMenu.MenuData.Companion;
        MessageMenu.MenuData.Builder menuDataBuilder = new MessageMenu.MenuData.Builder();
        Context context = getContext();
        // getContext() is checked for null so the title can fall back to null instead of throwing.
        menuDataBuilder.setTitle(context == null ? null : context.getString(StringRes.debug_menu_title));
        menuDataBuilder.setItems(arrayList);
        MessageMenu.MenuData menuData = menuDataBuilder.build();
        ThemeController themeController = this.themeController;
        HCTheme theme = themeController == null ? null : themeController.getTheme();
        // A missing controller and a controller with no theme are treated alike and both get a
        // freshly built DEFAULT theme.
        if (theme == null) {
            theme = new HCTheme.Builder(HCTheme.Type.DEFAULT).build();
        }
        // Icons use the custom main color only when the theme declares one; otherwise they use the
        // message area's menu icon color.
        int mainColor = theme.usesCustomMainColor() ? theme.getMainColor() : theme.getMessageArea().getMessageMenuIconColor();
        // The title and item text use the primary font and the summary uses the secondary one;
        // both primary lookups read the same resource.
        Typeface font = FontUtils.getFont(getContext(), FontRes.font_primary);
        Typeface font2 = FontUtils.getFont(getContext(), FontRes.font_primary);
        Typeface font3 = FontUtils.getFont(getContext(), FontRes.font_secondary);
        MessageMenu.Companion messageMenuCompanion = MessageMenu.Companion;
        MessageMenu.MessageMenuBuilder messageMenuBuilder = new MessageMenu.MessageMenuBuilder(getContext());
        messageMenuBuilder.setData(menuData);
        messageMenuBuilder.setSummaryTextColor(theme.getMessageArea().getMessageMenuSummaryTextColor());
        messageMenuBuilder.setTextColor(theme.getMessageArea().getMessageMenuTextColor());
        messageMenuBuilder.setIconColor(mainColor);
        messageMenuBuilder.setBackgroundColor(theme.getMessageArea().getMessageMenuBackgroundColor());
        messageMenuBuilder.setTitleTypeface(font);
        messageMenuBuilder.setSummaryTypeface(font3);
        messageMenuBuilder.setItemTypeface(font2);
        // Forwards the clicked item's args bundle unchanged, for example {"type": "online"} for
        // entry 4. Clicking does not hide the view.
        messageMenuBuilder.setOnItemClickListener(new MessageMenu.OnItemClickListener() {
            @Override
            public void onItemClick(ActionItem action) {
                Intrinsics.checkNotNullParameter(action, "item");
                Listener listener = DebugView.getListener(DebugView.this);
                if (listener != null) {
                    listener.onItemSelected(action.getArgs());
                }
            }
        });
        // Callback given to the menu's show call; when the menu invokes it, this view hides
        // itself.
        final class HideAction extends ArityLambda implements VoidCallback {
            public HideAction() {
                super(0);
            }

            public final void execute() {
                DebugView.this.hide();
            }

            @Override // com.synevik.library.VoidCallback
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        messageMenuBuilder.build().show(this, new HideAction());
    }

    /**
     * Visibility is set before the menu is built, which gives the menu a visible view to anchor
     * to.
     */
    public final void show() {
        setVisibility(0);
        buildMenu();
    }

    /**
     * Static accessor that the anonymous click listener above uses to read the current listener at
     * click time.
     */
    public static final Listener getListener(DebugView view) {
        return view.listener;
    }

    public final void hide() {
        setVisibility(8);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Gets either a menu item's args or a bundle holding "type", or "value" plus "data".
     */
    public interface Listener {
        void onItemSelected(Bundle bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }
    }
}
