/*
 * Builds the storefront layout page's data binding. A static table gives its 32 view ids the slots
 * 1 to 32, the public constructor passes that table and the slot count 33 to s, and the private
 * constructor casts every slot into its field of FragmentLayoutBinding. Slots follow the order of
 * the ids, not of the field names, so sfl_editor is slot 1 in t0 and sfl_no_permission is slot 32
 * in p0. A dirty flag kept under the instance lock is set by p, cleared by g and read by
 * hasPendingBindings.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding class made for layout fragment_layout: maps the views of FragmentLayoutBinding by id (index 0 is the root). */
public class FragmentLayoutBindingImpl extends FragmentLayoutBinding {

    /**
     * Key is a view id and value is its slot in views. The values run 1 to 32 without gaps, and
     * slot 0 is the root.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_editor, 1);
        // The cover part takes slots 2 to 9: header, section, switch and fields, then the title
        // and description, each with its icon.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_cover_header, 2);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_cover_section, 3);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_cover_switch, 4);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_cover_fields, 5);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_title_icon, 6);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_title, 7);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_description_icon, 8);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_description, 9);
        // Desktop image slots 10 to 15 and mobile image slots 16 to 21 follow one pattern: header,
        // section, pick, icon, preview, loading.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_desktop_header, 10);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_desktop_section, 11);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_desktop_pick, 12);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_desktop_icon, 13);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_desktop_preview, 14);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_desktop_loading, 15);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_mobile_header, 16);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_mobile_section, 17);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_mobile_pick, 18);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_mobile_icon, 19);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_mobile_preview, 20);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_mobile_loading, 21);
        // Home page slots 22 to 26 come next, followed by add section, variant grouping, and the
        // save bar with its cancel and save, up to 31.
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_home_header, 22);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_home_section, 23);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_home_switch, 24);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_home_fields, 25);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_sections, 26);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_add_section, 27);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_variant_grouping, 28);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_save_bar, 29);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_cancel, 30);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_save, 31);
        SPARSE_VIEW_IDS.put(com.elnevia.cjbem.pos.R.id.sfl_no_permission, 32);
    }

    /**
     * Starts at -1 with every bit set; after the constructor's call to p it is 1, so
     * hasPendingBindings stays true until g runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 is slot 0 for the root plus the 32 mapped ids; it has to grow with the table.
        this(bindingComponent, root, s(bindingComponent, root, 33, null, SPARSE_VIEW_IDS));
    }

    /**
     * Casts must match each slot's view class: slots 4, 24 and 28 must be CompoundButtons, 7 and 9
     * EditTexts, and 26 a RecyclerView, or a ClassCastException is thrown here.
     */
    private FragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.t0 = (View) views[1];
        this.I = (View) views[2];
        this.N = (View) views[3];
        this.X = (CompoundButton) views[4];
        this.W = (View) views[5];
        this.e0 = (ImageView) views[6];
        this.w0 = (EditText) views[7];
        this.k0 = (ImageView) views[8];
        this.A0 = (EditText) views[9];
        this.Q = (View) views[10];
        this.V = (View) views[11];
        this.x0 = (View) views[12];
        this.J = (ImageView) views[13];
        this.L = (ImageView) views[14];
        this.q0 = (View) views[15];
        this.b0 = (View) views[16];
        this.d0 = (View) views[17];
        this.y0 = (View) views[18];
        this.R = (ImageView) views[19];
        this.T = (ImageView) views[20];
        this.r0 = (View) views[21];
        this.h0 = (View) views[22];
        this.j0 = (View) views[23];
        this.B = (CompoundButton) views[24];
        this.A = (View) views[25];
        this.s0 = (RecyclerView) views[26];
        this.w = (View) views[27];
        this.n0 = (CompoundButton) views[28];
        this.E = (View) views[29];
        this.F = (View) views[30];
        this.x = (View) views[31];
        this.p0 = (View) views[32];
        ((View) views[0]).setTag(null);
        x(root);
        // Marks the binding dirty only once every field is set.
        p();
    }

    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both -1 and 1 read as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
