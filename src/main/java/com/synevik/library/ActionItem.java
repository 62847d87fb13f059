/*
 * Describes one action entry by an icon resource, a title resource or free text, an action type, a
 * numeric id and an argument Bundle, and builds such entries. The nested factory has one preset
 * per action type that fills only the icon and title, and createForAction picks the preset by type
 * and then stamps the type on it. create builds a free-form entry from explicit values, and
 * createWithDefaults nulls chosen arguments by bit mask before calling it. Companion.createDefault
 * forwards to createWithDefaults with the shared FACTORY. Entries are plain mutable holders with
 * public fields and setters.
 */
package com.synevik.library;

import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;

public final class ActionItem {
    /**
     * Shared factory instance, constructed once here; the factory's private constructor keeps
     * other classes from making more.
     */
    public static final ActionItemFactory FACTORY = new ActionItemFactory();
    /** The factory as the Kotlin companion the debug panel calls: createDefault is createWithDefaults. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the companion argument and always uses FACTORY; id, icon, text, title, mask and
         * marker are passed through unchanged.
         */
        public static ActionItem createDefault(Companion companion, int itemId, Integer iconRes, String text, Integer titleRes, int mask, Object marker) {
            return ActionItemFactory.createWithDefaults(FACTORY, itemId, iconRes, text, titleRes, mask, marker);
        }
    }
    public Integer iconRes;
    public Integer titleRes;
    public String text;
    /**
     * Defaults to COPY, so items built by create, or by a preset creator called directly, report
     * COPY until setAction is called.
     */
    public ActionType action = ActionType.COPY;
    /**
     * Stays -1 until set; of the factory methods, only create assigns an id.
     */
    public int itemId = -1;
    /**
     * Filled by one BundleFactory.newBundle() call per instance at construction; no factory method
     * here replaces it.
     */
    public Bundle args = BundleFactory.newBundle();

    public final ActionType getAction() {
        return this.action;
    }

    public final void setAction(ActionType actionType) {
        this.action = actionType;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final void setItemId(int i) {
        this.itemId = i;
    }

    public final Bundle getArgs() {
        return this.args;
    }

    public final void setArgs(Bundle bundle) {
        this.args = bundle;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final void setIconRes(Integer num) {
        this.iconRes = num;
    }

    public final Integer getTitleRes() {
        return this.titleRes;
    }

    public final void setTitleRes(Integer num) {
        this.titleRes = num;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public static final class ActionItemFactory {
        private ActionItemFactory() {
        }

        // Leaves each argument flagged in the mask as null
        public static ActionItem createWithDefaults(ActionItemFactory actionItemFactory, int i, Integer num, String str, Integer num2, int i2, Object obj) {
            // Bit 2 nulls the icon, bit 4 the text and bit 8 the title, while the id has no bit
            // and always passes through. For example, mask 10 (2 | 8) gives a text-only item with
            // null icon and title, and mask 0 keeps every argument.
            if ((i2 & 2) != 0) {
                num = null;
            }
            if ((i2 & 4) != 0) {
                str = null;
            }
            if ((i2 & 8) != 0) {
                num2 = null;
            }
            return actionItemFactory.create(i, num, str, num2);
        }

        public final ActionItem createForAction(ActionType action) {
            ActionItem actionItemCreate;
            // Each enum constant maps to one preset. A null action throws from the switch itself,
            // and the default branch is reached only by a constant that has no case.
            switch (action) {
                case COPY:
                    actionItemCreate = createCopy();
                    break;
                case EDIT:
                    actionItemCreate = createEdit();
                    break;
                case COPY_LINK:
                    actionItemCreate = createCopyLink();
                    break;
                case OPEN_LINK:
                    actionItemCreate = createOpenLink();
                    break;
                case OPEN_PREVIEW_IMAGE:
                    actionItemCreate = createPreviewImage();
                    break;
                case OPEN_FILE_PICKER:
                    actionItemCreate = createFilePicker();
                    break;
                case OPEN_IMAGE_PICKER:
                    actionItemCreate = createImagePicker();
                    break;
                case DOWNLOAD_FILE:
                    actionItemCreate = createDownloadFile();
                    break;
                case SHARE:
                    actionItemCreate = createShare();
                    break;
                case DEBUG:
                    actionItemCreate = createDebug();
                    break;
                case END_CHAT:
                    actionItemCreate = createEndChat();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Needed because the presets leave action at its COPY default; without it,
            // createForAction(SHARE) would return the share icon and title but report COPY.
            actionItemCreate.setAction(action);
            return actionItemCreate;
        }

        /**
         * Each preset sets only the icon and title resources, so text stays null and itemId stays
         * -1.
         */
        public final ActionItem createCopy() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.copy));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.copy));
            return actionItem;
        }

        public final ActionItem createCopyLink() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.copyLink));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.copyLink));
            return actionItem;
        }

        public final ActionItem createDebug() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.debug));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.debug));
            return actionItem;
        }

        public final ActionItem createDownloadFile() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.download));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.download));
            return actionItem;
        }

        public final ActionItem createEdit() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.edit));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.edit));
            return actionItem;
        }

        public final ActionItem createEndChat() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.endChat));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.endChat));
            return actionItem;
        }

        public final ActionItem createFilePicker() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.filePicker));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.filePicker));
            return actionItem;
        }

        public final ActionItem createImagePicker() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.imagePicker));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.imagePicker));
            return actionItem;
        }

        public final ActionItem createOpenLink() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.openLink));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.openLink));
            return actionItem;
        }

        public final ActionItem createPreviewImage() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.previewImage));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.previewImage));
            return actionItem;
        }

        public final ActionItem createShare() {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(Integer.valueOf(ActionIcons.share));
            actionItem.setTitleRes(Integer.valueOf(ActionStrings.share));
            return actionItem;
        }

        /**
         * The argument order is id, icon, text, title. Action is not set and stays COPY, and args
         * keeps the Bundle made at construction.
         */
        public final ActionItem create(int i, Integer num, String str, Integer num2) {
            ActionItem actionItem = new ActionItem();
            actionItem.setIconRes(num);
            actionItem.setTitleRes(num2);
            actionItem.setText(str);
            actionItem.setItemId(i);
            return actionItem;
        }
    }

    public enum ActionType {
        COPY,
        EDIT,
        COPY_LINK,
        OPEN_LINK,
        OPEN_PREVIEW_IMAGE,
        OPEN_FILE_PICKER,
        OPEN_IMAGE_PICKER,
        DOWNLOAD_FILE,
        SHARE,
        END_CHAT,
        DEBUG;

        /**
         * Builds a new array on every call, in declaration order, so a caller may modify it
         * without affecting other callers.
         */
        public static final ActionType[] getAll() {
            return new ActionType[]{COPY, EDIT, COPY_LINK, OPEN_LINK, OPEN_PREVIEW_IMAGE, OPEN_FILE_PICKER, OPEN_IMAGE_PICKER, DOWNLOAD_FILE, SHARE, END_CHAT, DEBUG};
        }
    }
}
