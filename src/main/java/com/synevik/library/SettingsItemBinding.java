/*
 * Binds the 151 identified views of a settings layout, plus its root, into the fields of
 * ItemLayoutBinding, and runs the data-binding dirty-flag cycle without binding any values.
 * sViewsWithIds gives each view id a slot from 1 to 151. mapBindings fills an array of 152 slots
 * from that map, and the three-argument constructor casts each slot to the type the superclass
 * expects. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under
 * the object's lock: the constructor marks it dirty and asks for a rebind, and executeBindings
 * just clears it.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.ui.CurrencyEditText;
import com.eldevio.pos.common.ui.NumberEditText;

public class SettingsItemBinding extends ItemLayoutBinding {
    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array handed to the three-argument constructor; it is
     * filled once, in the static block below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 right after construction, 1 after invalidateAll, and 0
     * after executeBindings. This class's methods read and write it under this object's lock.
     */
    public long mDirtyFlags;
    /**
     * Root of the layout, taken from slot 0 of the bindings array; no id in sViewsWithIds uses
     * that slot.
     */
    public final RelativeLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        // Slot 0 is skipped here because it holds the root layout; the ids take slots 1 through
        // 151, one per put.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Example: R.id.viewBg gets slot 1, so objArr[1] is the view with that id, and it reaches
        // the superclass cast to RelativeLayout near the end of the super call.
        sparseIntArray.put(R.id.viewBg, 1);
        sViewsWithIds.put(R.id.blockTb, 2);
        sViewsWithIds.put(R.id.blockBtnTxt, 3);
        // R.id.backBtn gets slot 4, so objArr[4] becomes the first view argument of the super
        // call, cast to AppCompatButton. The view with this id must be that class or a subclass,
        // or construction throws ClassCastException.
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.backImg, 5);
        sViewsWithIds.put(R.id.profileEditTB, 6);
        sViewsWithIds.put(R.id.saveBtnProfile, 7);
        // R.id.nv at slot 8 is read back as the NestedScrollView argument.
        sViewsWithIds.put(R.id.nv, 8);
        sViewsWithIds.put(R.id.backBtnProfile, 9);
        sViewsWithIds.put(R.id.linTop, 10);
        sViewsWithIds.put(R.id.img, 11);
        sViewsWithIds.put(R.id.userAvatarIv, 12);
        sViewsWithIds.put(R.id.uploadPhotoTv, 13);
        sViewsWithIds.put(R.id.nicknameLayout, 14);
        sViewsWithIds.put(R.id.checkBoxNick, 15);
        sViewsWithIds.put(R.id.circleNick, 16);
        sViewsWithIds.put(R.id.etNick, 17);
        sViewsWithIds.put(R.id.clearNick, 18);
        sViewsWithIds.put(R.id.tvNick, 19);
        sViewsWithIds.put(R.id.nicknameInfoLayout, 20);
        sViewsWithIds.put(R.id.infoNickName, 21);
        // R.id.createInfoNickName at slot 22 reaches the superclass as a CurrencyEditText, so the
        // layout must use that widget for this id.
        sViewsWithIds.put(R.id.createInfoNickName, 22);
        sViewsWithIds.put(R.id.saveProfileSettings, 23);
        sViewsWithIds.put(R.id.blockTbNotif, 24);
        sViewsWithIds.put(R.id.backBtnNotif, 25);
        sViewsWithIds.put(R.id.backImgNotif, 26);
        // Each put is keyed on the view id, so repeating an id would replace its earlier slot.
        // Slot numbers are given explicitly and do not depend on the order of these puts.
        sViewsWithIds.put(R.id.clearAllNotif, 27);
        sViewsWithIds.put(R.id.chatNotificationTb, 28);
        sViewsWithIds.put(R.id.chatNotificationLabel, 29);
        sViewsWithIds.put(R.id.tvGroup, 30);
        sViewsWithIds.put(R.id.clearNotifGroup, 31);
        sViewsWithIds.put(R.id.groupListViewLayout, 32);
        sViewsWithIds.put(R.id.checkBoxGroupNotif, 33);
        sViewsWithIds.put(R.id.checkBoxGroupLabel, 34);
        sViewsWithIds.put(R.id.hideNotifGroup, 35);
        sViewsWithIds.put(R.id.titleHideGroupNotif, 36);
        sViewsWithIds.put(R.id.notifMobileSwitchAllGroups, 37);
        sViewsWithIds.put(R.id.tvMobileGroup, 38);
        sViewsWithIds.put(R.id.checkBoxMobileGroupNotif, 39);
        sViewsWithIds.put(R.id.notifMobileGroupLabel, 40);
        sViewsWithIds.put(R.id.notifSoundNotifGroup, 41);
        sViewsWithIds.put(R.id.notifSoundGroupCb, 42);
        sViewsWithIds.put(R.id.tvSoundGroup, 43);
        sViewsWithIds.put(R.id.notifRouteGroup, 44);
        sViewsWithIds.put(R.id.notifRouteGroupRv, 45);
        sViewsWithIds.put(R.id.manageGroup, 46);
        sViewsWithIds.put(R.id.blockTbNotifMobile, 47);
        sViewsWithIds.put(R.id.backBtnNotifMobile, 48);
        sViewsWithIds.put(R.id.backImgNotifMobile, 49);
        sViewsWithIds.put(R.id.mobileNotificationTb, 50);
        sViewsWithIds.put(R.id.chatNotificationMobileLabel, 51);
        sViewsWithIds.put(R.id.linearLayout3, 52);
        sViewsWithIds.put(R.id.notifMobileSwitchSoundMobileAD, 53);
        sViewsWithIds.put(R.id.tvNotifSoundGroup, 54);
        sViewsWithIds.put(R.id.notifSoundRlMobileAD, 55);
        sViewsWithIds.put(R.id.notifSoundGroupCbMobileAD, 56);
        sViewsWithIds.put(R.id.notifRouteRlMobileAD, 57);
        sViewsWithIds.put(R.id.notifRouteCbMobileAD, 58);
        sViewsWithIds.put(R.id.tvRouteMobileAD, 59);
        sViewsWithIds.put(R.id.groupRvMobileAD, 60);
        sViewsWithIds.put(R.id.clearMobileAD, 61);
        sViewsWithIds.put(R.id.clearTvMobileAD, 62);
        sViewsWithIds.put(R.id.relatCreateScheduleRuleMobileAD, 63);
        sViewsWithIds.put(R.id.relatSaveScheduleRuleMobileAD, 64);
        sViewsWithIds.put(R.id.tvTitleRuleMobileAD, 65);
        // R.id.tvCountRuleMobileAD at slot 66 is passed on cast to NumberEditText.
        sViewsWithIds.put(R.id.tvCountRuleMobileAD, 66);
        sViewsWithIds.put(R.id.blockTbNotifEmail, 67);
        sViewsWithIds.put(R.id.backBtnNotifEmail, 68);
        sViewsWithIds.put(R.id.backImgNotifEmail, 69);
        sViewsWithIds.put(R.id.tvNotifEmail, 70);
        sViewsWithIds.put(R.id.conversations, 71);
        sViewsWithIds.put(R.id.notifConversationsLayout, 72);
        sViewsWithIds.put(R.id.checkConversation, 73);
        sViewsWithIds.put(R.id.circleSendCloseConversations, 74);
        sViewsWithIds.put(R.id.sendCloseConversation, 75);
        sViewsWithIds.put(R.id.desOffEmailConversation, 76);
        sViewsWithIds.put(R.id.unreadEmailLayout, 77);
        sViewsWithIds.put(R.id.checkUnreadEmail, 78);
        sViewsWithIds.put(R.id.circleSendCloseUnread, 79);
        sViewsWithIds.put(R.id.sendCloseUnread, 80);
        sViewsWithIds.put(R.id.desOffEmailUnread, 81);
        sViewsWithIds.put(R.id.assignedAgentLayout, 82);
        sViewsWithIds.put(R.id.checkAssignedAgent, 83);
        sViewsWithIds.put(R.id.circleSendCloseAgent, 84);
        sViewsWithIds.put(R.id.sendCloseAgent, 85);
        sViewsWithIds.put(R.id.desOffEmailAgent, 86);
        sViewsWithIds.put(R.id.scheduleRuleLayoutRv, 87);
        sViewsWithIds.put(R.id.relatCreateScheduleRule, 88);
        sViewsWithIds.put(R.id.relatSaveScheduleRule, 89);
        sViewsWithIds.put(R.id.tvTitleRule, 90);
        sViewsWithIds.put(R.id.tvCountRule, 91);
        sViewsWithIds.put(R.id.blockTbBrowser, 92);
        sViewsWithIds.put(R.id.checkBrowserNotif, 93);
        sViewsWithIds.put(R.id.circleBrowserNotif, 94);
        sViewsWithIds.put(R.id.browserNotifEt, 95);
        sViewsWithIds.put(R.id.clearBrowserEt, 96);
        sViewsWithIds.put(R.id.backImgNotifBrowser, 97);
        sViewsWithIds.put(R.id.check_notifications_sound, 98);
        sViewsWithIds.put(R.id.browserSoundSwitch, 99);
        sViewsWithIds.put(R.id.textNotifSound, 100);
        sViewsWithIds.put(R.id.uploadToServerTv, 101);
        sViewsWithIds.put(R.id.checkTokenMessage, 102);
        sViewsWithIds.put(R.id.token, 103);
        sViewsWithIds.put(R.id.checkSignature, 104);
        sViewsWithIds.put(R.id.signatureContainer, 105);
        sViewsWithIds.put(R.id.introContainer, 106);
        sViewsWithIds.put(R.id.checkIntro, 107);
        sViewsWithIds.put(R.id.sendIntro, 108);
        sViewsWithIds.put(R.id.desOnIntro, 109);
        sViewsWithIds.put(R.id.desOffIntro, 110);
        sViewsWithIds.put(R.id.endTypeContainer, 111);
        sViewsWithIds.put(R.id.checkEndType, 112);
        sViewsWithIds.put(R.id.sendEndType, 113);
        sViewsWithIds.put(R.id.desOnEndType, 114);
        sViewsWithIds.put(R.id.desOffEndType, 115);
        sViewsWithIds.put(R.id.downChecker, 116);
        sViewsWithIds.put(R.id.downTv, 117);
        sViewsWithIds.put(R.id.downloadContainer, 118);
        sViewsWithIds.put(R.id.checkDownload, 119);
        sViewsWithIds.put(R.id.sendDownload, 120);
        sViewsWithIds.put(R.id.desOnDownload, 121);
        sViewsWithIds.put(R.id.desOffDownload, 122);
        sViewsWithIds.put(R.id.readBtnB, 123);
        sViewsWithIds.put(R.id.readCheck, 124);
        sViewsWithIds.put(R.id.readInfoTv, 125);
        sViewsWithIds.put(R.id.readTitleTv, 126);
        sViewsWithIds.put(R.id.historyBtn, 127);
        sViewsWithIds.put(R.id.historyCheck, 128);
        sViewsWithIds.put(R.id.historyInfoTv, 129);
        sViewsWithIds.put(R.id.historyTitleTv, 130);
        sViewsWithIds.put(R.id.authorBtn, 131);
        sViewsWithIds.put(R.id.authorCheck, 132);
        sViewsWithIds.put(R.id.authorInfoTv, 133);
        sViewsWithIds.put(R.id.authorTitleTv, 134);
        sViewsWithIds.put(R.id.emailBtn, 135);
        sViewsWithIds.put(R.id.emailCheck, 136);
        sViewsWithIds.put(R.id.emailInfoTv, 137);
        sViewsWithIds.put(R.id.emailTitleTv, 138);
        sViewsWithIds.put(R.id.assignedAgentBtn, 139);
        sViewsWithIds.put(R.id.assignedAgentCheck, 140);
        sViewsWithIds.put(R.id.assignedAgentInfoTv, 141);
        sViewsWithIds.put(R.id.assignedAgentTitleTv, 142);
        sViewsWithIds.put(R.id.intopB, 143);
        sViewsWithIds.put(R.id.introCheck, 144);
        sViewsWithIds.put(R.id.introInfoTv, 145);
        sViewsWithIds.put(R.id.introTitleTv, 146);
        sViewsWithIds.put(R.id.endTypeB, 147);
        sViewsWithIds.put(R.id.endTypeCheck, 148);
        sViewsWithIds.put(R.id.endTypeInfoTv, 149);
        sViewsWithIds.put(R.id.endTypeTitleTv, 150);
        // Slot 151 is the highest, which is why mapBindings is told 152 slots; adding an id at
        // slot 152 would need that count raised to 153.
        sViewsWithIds.put(R.id.browserNotifLayout, 151);
    }

    public SettingsItemBinding(DataBindingComponent bindingComponent, View view) {
        // The array holds root slot 0 plus slots 1 to 151. If the view tree lacks a mapped id,
        // that entry stays null, and the matching cast below passes null to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 152, sIncludes, sViewsWithIds));
    }

    /**
     * Takes an already filled bindings array; objArr needs at least 152 entries, because slot 151
     * is read.
     */
    public SettingsItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow ItemLayoutBinding's constructor parameters, not slot order: the list
        // opens with slots 4, 119 and 130 and closes with slot 7. The 0 is ViewDataBinding's count
        // of observed local fields, so no observable data triggers rebinds here. Each cast must
        // match the inflated view's real class, or a ClassCastException is thrown here.
        super(bindingComponent, view, 0, (AppCompatButton) objArr[4], (AppCompatButton) objArr[119], (AppCompatButton) objArr[130],
                (LinearLayout) objArr[37], (ImageView) objArr[5], (RelativeLayout) objArr[48], (RelativeLayout) objArr[41],
                (CheckBox) objArr[46], (ImageView) objArr[47], (EditText) objArr[50], (ImageView) objArr[45], (ImageView) objArr[43],
                (TextView) objArr[44], (TextView) objArr[49], (RelativeLayout) objArr[42], (LinearLayout) objArr[9],
                (RelativeLayout) objArr[138], (RelativeLayout) objArr[131], (CheckBox) objArr[136], (ImageView) objArr[137],
                (CurrencyEditText) objArr[140], (ImageView) objArr[135], (ImageView) objArr[133], (TextView) objArr[134],
                (TextView) objArr[139], (RelativeLayout) objArr[132], (RelativeLayout) objArr[17], (CurrencyEditText) objArr[22],
                (RelativeLayout) objArr[20], (TextView) objArr[21], (AppCompatButton) objArr[6], (NumberEditText) objArr[66],
                (TextView) objArr[65], (LinearLayout) objArr[60], (RelativeLayout) objArr[53], (CheckBox) objArr[58],
                (ImageView) objArr[59], (TextView) objArr[64], (ImageView) objArr[57], (ImageView) objArr[55], (TextView) objArr[56],
                (TextView) objArr[63], (RelativeLayout) objArr[61], (RelativeLayout) objArr[62], (RelativeLayout) objArr[54],
                (AppCompatButton) objArr[51], (ImageView) objArr[11], (RelativeLayout) objArr[10], (CheckBox) objArr[33],
                (TextView) objArr[32], (AppCompatButton) objArr[107], (TextView) objArr[25], (TextView) objArr[24],
                (RelativeLayout) objArr[23], (RelativeLayout) objArr[94], (RelativeLayout) objArr[88], (CheckBox) objArr[93],
                (TextView) objArr[96], (ImageView) objArr[92], (ImageView) objArr[90], (TextView) objArr[91], (RecyclerView) objArr[95],
                (RelativeLayout) objArr[89], (LinearLayout) objArr[85], (RelativeLayout) objArr[78], (CheckBox) objArr[83],
                (ImageView) objArr[84], (EditText) objArr[87], (AppCompatImageView) objArr[82], (AppCompatImageView) objArr[80],
                (TextView) objArr[81], (TextView) objArr[86], (RelativeLayout) objArr[79], (CurrencyEditText) objArr[16],
                (TextView) objArr[15], (CheckBox) objArr[19], (TextView) objArr[18], (RelativeLayout) objArr[151],
                (LinearLayout) objArr[14], (TextView) objArr[108], (LinearLayout) objArr[104], (RelativeLayout) objArr[97],
                (CheckBox) objArr[102], (ImageView) objArr[103], (TextView) objArr[106], (AppCompatImageView) objArr[101],
                (AppCompatImageView) objArr[99], (TextView) objArr[100], (RecyclerView) objArr[105], (RelativeLayout) objArr[98],
                (AppCompatButton) objArr[52], (RelativeLayout) objArr[2], (CheckBox) objArr[3], (RelativeLayout) objArr[148],
                (RelativeLayout) objArr[141], (CheckBox) objArr[146], (ImageView) objArr[147], (EditText) objArr[150],
                (ImageView) objArr[145], (ImageView) objArr[143], (TextView) objArr[149], (TextView) objArr[144],
                (RelativeLayout) objArr[142], (RelativeLayout) objArr[116], (RelativeLayout) objArr[109], (CheckBox) objArr[114],
                (ImageView) objArr[115], (TextView) objArr[118], (ImageView) objArr[113], (ImageView) objArr[111], (TextView) objArr[112],
                (RecyclerView) objArr[117], (RelativeLayout) objArr[110], (RelativeLayout) objArr[31], (NumberEditText) objArr[36],
                (LinearLayout) objArr[34], (TextView) objArr[35], (CheckBox) objArr[40], (LinearLayout) objArr[39], (TextView) objArr[30],
                (LinearLayout) objArr[27], (TextView) objArr[29], (LinearLayout) objArr[26], (LinearLayout) objArr[28],
                (CheckBox) objArr[38], (RelativeLayout) objArr[127], (RelativeLayout) objArr[120], (CheckBox) objArr[125],
                (ImageView) objArr[126], (TextView) objArr[129], (ImageView) objArr[124], (ImageView) objArr[122], (TextView) objArr[123],
                (RecyclerView) objArr[128], (RelativeLayout) objArr[121], (LinearLayout) objArr[74], (RelativeLayout) objArr[67],
                (CheckBox) objArr[72], (ImageView) objArr[73], (NumberEditText) objArr[76], (ImageView) objArr[71], (ImageView) objArr[69],
                (CheckBox) objArr[77], (TextView) objArr[70], (TextView) objArr[75], (RelativeLayout) objArr[68],
                (RelativeLayout) objArr[1], (EditText) objArr[13], (NestedScrollView) objArr[8], (TextView) objArr[12],
                (RelativeLayout) objArr[7]);
        // -1 has every bit set; invalidateAll below overwrites it with 1 in the same constructor,
        // and both values read as pending.
        this.mDirtyFlags = -1;
        // Slot 0 is cast to RelativeLayout, so the root of the mapped tree must be a
        // RelativeLayout.
        this.rootLayout = (RelativeLayout) objArr[0];
        // Clears any tag left on the root layout once the views are collected; setRootTag then
        // stores this binding on the view, so the data-binding library can look the binding up
        // from that view later.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        // Runs after every field is assigned, so the rebind it schedules works on a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Performs no view updates and only clears mDirtyFlags, so after a rebind hasPendingBindings
     * returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The flag is set inside the lock, and requestRebind is called after the lock is released, so
     * the lock is not held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
