/*
 * Fills a sample receipt from the arguments: business name, item name, quantity, unit price, the
 * line total in several fields, and the current time formatted as "yyyy-MM-dd HH-mm" under
 * Common's numeric locale. A share click captures F as a bitmap through ReceiptBitmapList, writes
 * it into a unique PDF cache file, and opens sharing when that works. The callback sets shareDone,
 * and the next onResume then replaces ws5.R with MoreFeaturesFragment.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.synevik.library.FragmentMiniReceiptBinding;
import androidx.core.view.ViewCompat;
import com.synevik.library.ws5;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Items;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MiniReceiptFragment extends Fragment {
    public FragmentMiniReceiptBinding binding;
    public Items items;
    public int quantity = 0;

    /**
     * Set only by the PDF callback and read in onResume; it is not saved, so a recreated fragment
     * starts at false again.
     */
    public boolean shareDone = false;

    private void onShareClicked(View v) {
        // Uses a new unique cache file on every click, so sharing twice does not overwrite the
        // earlier PDF.
        File file = FileUtil.createUniquePDFCacheFile(getContext());
        BitmapUtil.writeBitmapToPDFFile(getContext(),
                new ReceiptBitmapList(this), // bitmap list
                file, (ok, pdfFile) -> onShareResult(ok, pdfFile)); // callback
    }

    /**
     * shareDone is set even when ok is false, so the next onResume moves on even if the share
     * sheet never opened.
     */
    private void onShareResult(boolean ok, File file) {
        // open the share activity
        if (ok)
            FileUtil.shareFile(getActivity(), file.getAbsolutePath());
        shareDone = true;
    }

    /**
     * Unlike MiniCounterFragment.newInstance, this factory takes the business name before the
     * quantity.
     */
    public static MiniReceiptFragment newInstance(Items items, String businessName, int quantity) {
        MiniReceiptFragment fragment = new MiniReceiptFragment();
        Bundle args = new Bundle();
        args.putString("ITEMS", new Gson().toJson(items));
        args.putString("BUSINESS_NAME", businessName);
        args.putInt("KEY_QUANTITY", quantity);

        fragment.setArguments(args);
        return fragment;
    }

    public final void animateIntro() {
        // fade in while sliding in from the right
        binding.m.setAlpha(0f);
        binding.m.setX(300f);
        ViewCompat.animate(binding.m)
                .alpha(1.0f)
                .translationXBy(-300)
                .setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMiniReceiptBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after the view appears finds shareDone false and stays on this
        // screen; returning from the share activity triggers the move.
        if (shareDone) {
            openMoreFeatures();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animateIntro();
        SkipOnboardingTutorialDialog.attachSkipListener(binding.J, getActivity());
        // get args
        Bundle args = getArguments();
        items = new Gson().fromJson(args.getString("ITEMS"), Items.class);
        quantity = args.getInt("KEY_QUANTITY");
        // business name
        binding.e.setText(args.getString("BUSINESS_NAME"));
        // set all receipt items data
        binding.t.setText(items.getName());
        binding.v.setText(String.valueOf(quantity));
        // Amounts are the currency prefix plus String.valueOf of a double; a price of 2.5 and a
        // quantity of 4 give a total of "10.0".
        binding.u.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()));
        binding.w.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()*quantity));
        binding.o.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()*quantity));

        binding.K.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()*quantity));
        binding.q.setText(LocalSave.getCurrencyWithSpace(getContext()) +
                String.valueOf(items.getPrice_unit().get(0).getPrice()*quantity));

        // set date
        binding.r.setText(new SimpleDateFormat("yyyy-MM-dd HH-mm", Common.getNumericLocale()).format(new Date()));



        // set share clicked listener
        binding.b.setOnClickListener(v -> onShareClicked(v));
    }

    /**
     * Passes the item, the business name and the quantity in the order
     * MoreFeaturesFragment.newInstance expects.
     */
    public final void openMoreFeatures() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ws5.R, MoreFeaturesFragment.newInstance(items, getArguments().getString("BUSINESS_NAME"),quantity))
                .commit();
    }
}
