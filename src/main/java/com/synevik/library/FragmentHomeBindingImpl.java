/*
 * Builds the storefront home page's data binding from its inflated layout. A static table gives
 * each of 38 view ids a slot number. The public constructor passes that table and the slot count
 * 39 to s, and the private constructor casts each slot into its field of FragmentHomeBinding. One
 * dirty flag, read and written only under the instance lock, is raised by p, cleared by g and
 * reported by hasPendingBindings.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * The class the storefront data binding mapper makes for layout fragment_home (root tagged
 * "layout/fragment_home_0"): maps the views of FragmentHomeBinding by id (index 0 is the root).
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Key is a view id and value is the slot of views that the private constructor reads. The
     * values run 1 to 38 with no gaps, and slot 0 is the root.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 4 fill w0, H, u0 and j0 in that order.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_create, 1);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_create_hint, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_create_name, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_create_button, 4);
        // Slots 5 to 18 fill C through D in the order the private constructor reads them.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_store, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_logo, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_title, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_link, 8);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_copy, 9);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_share, 10);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_whatsapp, 11);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_qr, 12);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_item_count, 13);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_edit_items, 14);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_section_count, 15);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_edit_layout, 16);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_contact, 17);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_video, 18);
        // Slots 19 to 23 fill n0, A, J, L and I.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_onboard, 19);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_onboard_dismiss, 20);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_onboard_percent, 21);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_onboard_progress, 22);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_onboard_status, 23);
        // From here each onboarding step takes five slots, in the order image, check, title, text,
        // button: step 1 is 24 to 28, step 2 is 29 to 33 and step 3 is 34 to 38.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step1_image, 24);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step1_check, 25);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step1_title, 26);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step1_text, 27);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step1_button, 28);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step2_image, 29);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step2_check, 30);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step2_title, 31);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step2_text, 32);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step2_button, 33);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step3_image, 34);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step3_check, 35);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step3_title, 36);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step3_text, 37);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sf_page_step3_button, 38);
    }

    /**
     * Starts at -1 with every bit set, so a binding reads as pending from the moment it exists; p
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 is the root plus the 38 mapped ids, matching slots 0 to 38 read below; it has to grow
        // with the table.
        this(bindingComponent, root, s(bindingComponent, root, 39, null, SPARSE_VIEW_IDS));
    }

    /**
     * Each cast must match the class of the view in that slot, or a ClassCastException is thrown
     * here; a null slot just leaves its field null.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.w0 = (View) views[1];
        this.H = (TextView) views[2];
        this.u0 = (EditText) views[3];
        this.j0 = (View) views[4];
        this.C = (View) views[5];
        this.G = (ImageView) views[6];
        this.x = (TextView) views[7];
        this.s0 = (TextView) views[8];
        this.B = (View) views[9];
        this.k0 = (View) views[10];
        this.l0 = (View) views[11];
        this.M = (View) views[12];
        this.x0 = (TextView) views[13];
        this.E = (View) views[14];
        this.y0 = (TextView) views[15];
        this.F = (View) views[16];
        this.q0 = (View) views[17];
        this.D = (View) views[18];
        this.n0 = (View) views[19];
        this.A = (View) views[20];
        this.J = (TextView) views[21];
        // Slot 22 is the only ProgressBar, so the view with id sf_page_onboard_progress must be of
        // that class.
        this.L = (ProgressBar) views[22];
        this.I = (TextView) views[23];
        this.N = (ImageView) views[24];
        this.O = (ImageView) views[25];
        this.R = (TextView) views[26];
        this.Q = (TextView) views[27];
        this.S = (View) views[28];
        this.U = (ImageView) views[29];
        this.V = (ImageView) views[30];
        this.Y = (TextView) views[31];
        this.X = (TextView) views[32];
        this.Z = (View) views[33];
        this.b0 = (ImageView) views[34];
        this.c0 = (ImageView) views[35];
        this.f0 = (TextView) views[36];
        this.e0 = (TextView) views[37];
        this.g0 = (View) views[38];
        ((View) views[0]).setTag(null);
        x(root);
        // Marks the binding dirty only after every field is assigned.
        p();
    }

    @Override
    public void p() {
        // Takes the same lock as hasPendingBindings and g, so other threads see the 64-bit value
        // whole and up to date.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the initial -1 and the 1 from p read as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            // Back to 0: hasPendingBindings returns false until p runs again.
            mDirtyFlags = 0L;
        }
    }
}
