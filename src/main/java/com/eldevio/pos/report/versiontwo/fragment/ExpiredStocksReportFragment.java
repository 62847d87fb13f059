/*
 * Shows a list report whose view model comes from the hosting activity's store, and exports that
 * list as a PDF. onCreateView keeps the binding in ui and onViewCreated starts observeReport. Each
 * report that arrives hides ui.b and gives ui.c a new StockAdapter. u0 exports only after that
 * first report: it draws ui.c to a bitmap, writes a new cache PDF and offers the file in a dialog.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.bm2;
import com.synevik.library.cc6;
import com.synevik.library.g24;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.m22;
import kotlin.jvm.internal.Reflection;
import com.synevik.library.su5;
import com.synevik.library.FragmentStockListReportBinding;
import com.synevik.library.vb6;
import kotlin.Lazy;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.FileUtil;

import java.io.File;
import java.util.ArrayList;

public final class ExpiredStocksReportFragment extends Hilt_ExpiredStocksReportFragment implements vb6 {

	public static final Factory FACTORY = new Factory(null);
	public FragmentStockListReportBinding ui;
	/**
	 * Each of the three providers calls requireActivity() when invoked, so the view model can only
	 * be resolved while the fragment is attached.
	 */
	public final Lazy viewModel;

	public ExpiredStocksReportFragment() {
		viewModel = bm2.a(this, Reflection.getOrCreateKotlinClass(cc6.class),
				new ViewModelStoreProvider(this),
				new CreationExtrasProvider(null, this),
				new ViewModelFactoryProvider(this));
	}

	/**
	 * Every call reads the same Lazy, so repeated calls return one instance.
	 */
	public final cc6 getViewModel() {
		return (cc6) viewModel.getValue();
	}

	@Override
	public View onCreateView(
		@NonNull LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Kept in ui because bindReport and u0 reach the list and ui.b through it after this
		// method returns.
		FragmentStockListReportBinding binding = FragmentStockListReportBinding.inflate(inflater);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
		ui = binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ui");
			binding = null;
		}
		FrameLayout root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "ui.root");
		return root;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		observeReport();
	}

	public final void observeReport() {
		// Tied to this view: a report that arrives after the view is destroyed is dropped rather
		// than written into its stale binding.
		final Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
		getViewModel().K()
				.g(new g24<m22.a>() {
					@Override
					public void a(@NonNull m22.a data) {
						Intrinsics.checkNotNullParameter(data, "data");
						if (viewLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
							return;
						}
						// Hiding ui.b here is the signal u0 checks, so export becomes possible
						// only once a report has been bound.
						ui.b.setVisibility(View.GONE);
						bindReport(data);
					}
				});
	}

	public final void bindReport(@NonNull m22.a report) {
		FragmentStockListReportBinding currentUi = ui;
		if (currentUi == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ui");
			currentUi = null;
		}

		// Each report replaces the whole adapter, using layout su5.L and the report's item list,
		// rather than updating the previous adapter.
		currentUi.c.setAdapter(new StockAdapter(su5.L, report.a()));
	}

	// Exports the list as a PDF once loading has finished.
	@Override
	public void u0() {
		if (ui.b.getVisibility() != View.GONE) {
			return;
		}

		// Only ui.c is captured, so the PDF holds what the list draws at this moment.
		ArrayList<Bitmap> bitmapList = CollectionsKt
				.arrayListOf(BitmapUtil.viewToBitmap(ui.c));
		BitmapUtil.stitchBitmapsToPDFFile(getContext(), bitmapList,
				FileUtil.createUniquePDFCacheFile(getContext()),
				(success, file) -> showPdfDialog(success, file));
	}

	private void showPdfDialog(boolean success, File file) {
		// The export callback may arrive after the fragment is detached, and stopping here keeps
		// requireActivity from throwing.
		if (!isAdded() || getContext() == null) {
			return;
		}
		// A failed export shows no dialog.
		if (!success) {
			return;
		}
		FileActionDialog.newInstance(file,
				requireActivity().getSupportFragmentManager());
	}

	public static final class Factory {

		private Factory() {
		}

		/**
		 * The DefaultConstructorMarker argument is ignored; FACTORY passes null.
		 */
		public Factory(DefaultConstructorMarker defaultArgsMarker) {
			this();
		}

		@NonNull
		public final ExpiredStocksReportFragment create() {
			return new ExpiredStocksReportFragment();
		}
	}
}
