/*
 * Shows one image full screen from an ImageModel passed in the launching intent under the key
 * "model", with a sender name, a timestamp, bars that toggle on tap, swipe or back to close, and a
 * share action that downloads the image. onCreate wires the views and listeners, then
 * loadModelFromIntent reads the model and hands it to bindModel. bindModel loads the picture from
 * its URL, or else from its URI, and fills the text views. The FileDownloader is built lazily on
 * first use. Its receiver is registered in onResume and unregistered in onPause. The imageUrl
 * field, set in bindModel, is what a later share click downloads.
 */
package com.synevik.library.ui.screens.previewer_image;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.synevik.library.AnimRes;
import com.synevik.library.ArityLambda;
import com.synevik.library.ColorRes;
import com.synevik.library.ContextUtilsKt;
import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.EventDispatcher2;
import com.synevik.library.FileDownloader;
import com.synevik.library.FileViewer;
import com.synevik.library.HcResourceIds;
import com.synevik.library.ImageLoader;
import com.synevik.library.ImageLoaders;
import com.synevik.library.ImageModel;
import com.synevik.library.ImageRequest;
import com.synevik.library.ImagePreviewerBinding;
import com.synevik.library.Intrinsics;
import com.synevik.library.Lazy;
import com.synevik.library.LazyFactory;
import com.synevik.library.MapUtils;
import com.synevik.library.PairFactory;
import com.synevik.library.Producer;
import com.synevik.library.RegexPattern;
import com.synevik.library.StringComparisonKt;
import com.synevik.library.StringRes;
import com.synevik.library.StringUtilsKt;
import com.synevik.library.TimeFormatter;
import com.synevik.library.ViewAnimations;
import com.synevik.library.core.SyneVik;
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout;

import java.util.Arrays;
import java.util.Locale;

public class HCImagePreviewerActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    
    /**
     * Set once in onCreate before anything reads it; every method below reads it through a null
     * check that throws if it is still unset.
     */
    public ImagePreviewerBinding binding;
    /**
     * Tracks whether the tool bar and bottom bar are shown; it starts true and toggleBars flips it
     * after each fade.
     */
    public boolean barsVisible = true;
    /**
     * URL of the current image, copied from the model in bindModel; it is null for URI-only
     * images, which makes the share click do nothing.
     */
    public String imageUrl;

    /**
     * Factory handed to the lazy downloader field; it calls buildDownloader on this activity the
     * first time the value is asked for.
     */
    final class DownloaderProvider extends ArityLambda<FileDownloader> implements Producer<FileDownloader> {
        DownloaderProvider() {
            super(0);
        }

        @Override
        public final FileDownloader invoke() {
            return HCImagePreviewerActivity.provideDownloader(HCImagePreviewerActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreviewerBinding inflate = ImagePreviewerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        EventDispatcher2.track(this, SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.IMAGE_PREVIEW, null, 4, null);
        // The navigation bar takes the preview background color so it matches the screen behind
        // the image.
        getWindow().setNavigationBarColor(ContextUtilsKt.getColorCompat(this, ColorRes.previewBackground));
        ImagePreviewerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HCImagePreviewerActivity.onPhotoClick(HCImagePreviewerActivity.this, view);
            }
        });
        // Only vertical drags count as a swipe; SwipeListener fades the background while dragging
        // and closes the screen when the swipe completes.
        binding.swipeLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL);
        binding.swipeLayout.setOnSwipeBackListener(new SwipeListener(binding, this));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HCImagePreviewerActivity.onBackClick(HCImagePreviewerActivity.this, view);
            }
        });
        binding.actionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HCImagePreviewerActivity.onShareClick(HCImagePreviewerActivity.this, view);
            }
        });
        loadModelFromIntent();
    }

    /**
     * With no extras it returns without loading anything. With extras but no model it shows a
     * toast and finishes. Otherwise bindModel sets the share visibility from the URL, and the
     * steps after it may override that to INVISIBLE (4).
     */
    public final void loadModelFromIntent() {
        ImagePreviewerBinding imagePreviewerBinding = this.binding;
        if (imagePreviewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imagePreviewerBinding = null;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        ImageModel imageModel = (ImageModel) extras.getParcelable("model");
        if (imageModel == null) {
            ContextUtilsKt.showToast(this, null, StringRes.previewUnavailable, 0, Color.parseColor("#FF1D1D26"), null, 21, null);
            finish();
            return;
        }
        // This runs after bindModel, so the share visibility set below adjusts the one bindModel
        // set.
        bindModel(imageModel);
        View actionShare = imagePreviewerBinding.actionShare;
        Intrinsics.checkNotNullExpressionValue(actionShare, "binding.actionShare");
        // Local images cannot be downloaded, so the share action is hidden for them
        int i = actionShare.getVisibility();
        if (imageModel.getUri() != null && imageModel.getImageUrl() == null) {
            i = 4;
        }
        actionShare.setVisibility(i);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventDispatcher2.track(this, SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.IMAGE_PREVIEW, null, 4, null);
        // Paired with registerReceiver in onResume so the receiver is registered only while the
        // screen is in the foreground.
        getDownloader().unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDownloader().registerReceiver();
    }

    /**
     * The URL wins over the URI when both are set; when neither is set, no image is loaded but the
     * sender and timestamp views are still filled.
     */
    public final void bindModel(ImageModel imageModel) {
        String formatDate;
        ImagePreviewerBinding imagePreviewerBinding = this.binding;
        if (imagePreviewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imagePreviewerBinding = null;
        }
        String imageUrl = imageModel.getImageUrl();
        this.imageUrl = imageUrl;
        if (imageUrl != null) {
            // Reports the URL to the analytics dispatcher under the key HC_URL.
            EventDispatcher2.track(this, SyneVik.Event.ON_IMAGE_URL, null, MapUtils.mapOf(PairFactory.of("HC_URL", imageUrl)), 2, null);
        }
        if (imageUrl != null) {
            PhotoView photoView = imagePreviewerBinding.photoView;
            Intrinsics.checkNotNullExpressionValue(photoView, "photoView");
            Context loaderContext = photoView.getContext();
            Intrinsics.checkNotNullExpressionValue(loaderContext, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            ImageLoader imageLoader = ImageLoaders.get(loaderContext);
            Context context = photoView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            imageLoader.enqueue(new ImageRequest.Builder(context).data(imageUrl).target(photoView).build());
        } else if (imageModel.getUri() != null) {
            PhotoView photoView2 = imagePreviewerBinding.photoView;
            Intrinsics.checkNotNullExpressionValue(photoView2, "photoView");
            Uri uri = imageModel.getUri();
            Context loaderContext2 = photoView2.getContext();
            Intrinsics.checkNotNullExpressionValue(loaderContext2, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            ImageLoader imageLoader2 = ImageLoaders.get(loaderContext2);
            Context context2 = photoView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            imageLoader2.enqueue(new ImageRequest.Builder(context2).data(uri).target(photoView2).build());
        }
        View actionShare = imagePreviewerBinding.actionShare;
        Intrinsics.checkNotNullExpressionValue(actionShare, "actionShare");
        actionShare.setVisibility((imageUrl == null || !new RegexPattern("^\\/(\\w*\\/)*(.*)\\..*").matches(imageUrl)) ? 0 : 8);
        TextView senderName = (TextView) findViewById(HcResourceIds.senderName);
        // Without a sender name the view is removed from layout with GONE rather than left blank.
        if (imageModel.hasSenderName()) {
            senderName.setText(imageModel.getSenderName());
        } else {
            Intrinsics.checkNotNullExpressionValue(senderName, "senderName");
            senderName.setVisibility(8);
        }
        // The label is the localized "today" or "yesterday" string, or formatDate's text for other
        // days. It is then joined with the localized "at" string and formatDateTime's text,
        // separated by single spaces.
        long time = imageModel.getTime();
        if (TimeFormatter.isToday(time)) {
            formatDate = getString(StringRes.today);
        } else if (TimeFormatter.isYesterday(time)) {
            formatDate = getString(StringRes.yesterday);
        } else {
            formatDate = TimeFormatter.formatDate$default(time, 0, 1, null);
        }
        Intrinsics.checkNotNullExpressionValue(formatDate, "when {\n            timeM\u2026tailedStrDate()\n        }");
        String format = String.format(Locale.ENGLISH, "%s %s %s", Arrays.copyOf(new Object[]{formatDate, getString(StringRes.at), TimeFormatter.formatDateTime(Long.valueOf(time))}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        ((TextView) findViewById(HcResourceIds.timestamp)).setText(format);
    }

    /**
     * The download file name is the text after the last "/" of the URL. When that is blank, a name
     * made of the current time in milliseconds plus ".jpeg" is used. For example
     * ".../photos/cat.png" saves as "cat.png", while ".../photos/" saves as "<millis>.jpeg". A
     * null URL gives a null name, and enqueueDownload then returns without doing anything.
     */
    public final void saveImage(String str) {
        String substringAfterLast;
        if (str == null) {
            substringAfterLast = null;
        } else {
            substringAfterLast = StringUtilsKt.substringAfterLast$default(str, "/", null, 2, null);
        }
        enqueueDownload(str, substringAfterLast == null || StringComparisonKt.isBlank(substringAfterLast) ? System.currentTimeMillis() + ".jpeg" : substringAfterLast, true);
    }

    /**
     * Does nothing for a null URL; a null name falls back to the text after the URL's last "/".
     */
    public final void enqueueDownload(String str, String str2, boolean z) {
        if (str == null) {
            return;
        }
        getDownloader().enqueueDownload(str, str2 == null ? StringUtilsKt.substringAfterLast$default(str, "/", null, 2, null) : str2, z);
    }

    /**
     * A finished download opens the file with FileViewer using the reported MIME type, while a
     * failure or a missing URI shows a toast.
     */
    public final FileDownloader buildDownloader() {
        FileDownloader fileDownloader = new FileDownloader(this, null, 2, null);
        fileDownloader.setListener(new FileDownloader.DownloadListener() {
            @Override
            public void onDownloadComplete(Uri uri, String str) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(str, "mimeType");
                FileViewer.open$default(HCImagePreviewerActivity.this, uri, null, str, 2, null);
            }

            @Override
            public void onDownloadFailed() {
                ContextUtilsKt.showToast(HCImagePreviewerActivity.this, null, StringRes.downloadFailed, 0, Color.parseColor("#FF1D1D26"), null, 21, null);
            }

            @Override
            public void onDownloadUriMissing() {
                ContextUtilsKt.showToast(HCImagePreviewerActivity.this, null, StringRes.downloadUriMissing, 0, Color.parseColor("#FF1D1D26"), null, 21, null);
            }
        });
        return fileDownloader;
    }

    /**
     * Both bars fade together over 250 ms, out when barsVisible is true and in otherwise. The flag
     * flips afterwards so the next tap reverses it. The views are looked up by id on each call.
     */
    public final void toggleBars() {
        View bottomBar = findViewById(HcResourceIds.bottomBar);
        View toolBar = findViewById(HcResourceIds.toolBar);
        if (this.barsVisible) {
            Intrinsics.checkNotNullExpressionValue(toolBar, "toolBar");
            ViewAnimations.fadeOut(toolBar, 250L);
            Intrinsics.checkNotNullExpressionValue(bottomBar, "bottomBar");
            ViewAnimations.fadeOut(bottomBar, 250L);
        } else {
            Intrinsics.checkNotNullExpressionValue(toolBar, "toolBar");
            ViewAnimations.fadeIn(toolBar, 250L);
            Intrinsics.checkNotNullExpressionValue(bottomBar, "bottomBar");
            ViewAnimations.fadeIn(bottomBar, 250L);
        }
        this.barsVisible = !this.barsVisible;
    }

    public static final FileDownloader provideDownloader(HCImagePreviewerActivity hCImagePreviewerActivity) {
        return hCImagePreviewerActivity.buildDownloader();
    }

    public static final void onPhotoClick(HCImagePreviewerActivity hCImagePreviewerActivity, View view) {
        Intrinsics.checkNotNullParameter(hCImagePreviewerActivity, "this$0");
        hCImagePreviewerActivity.toggleBars();
    }

    public static final void onBackClick(HCImagePreviewerActivity hCImagePreviewerActivity, View view) {
        Intrinsics.checkNotNullParameter(hCImagePreviewerActivity, "this$0");
        hCImagePreviewerActivity.onBackPressed();
    }

    public static final void onShareClick(HCImagePreviewerActivity hCImagePreviewerActivity, View view) {
        Intrinsics.checkNotNullParameter(hCImagePreviewerActivity, "this$0");
        // Share downloads the stored imageUrl; for URI-only models it is null and nothing happens.
        hCImagePreviewerActivity.saveImage(hCImagePreviewerActivity.imageUrl);
    }

    /**
     * The first call builds the downloader through DownloaderProvider; later calls return the same
     * instance.
     */
    public final FileDownloader getDownloader() {
        return (FileDownloader) this.downloader.getValue();
    }

    /**
     * Created when the activity is constructed, before onCreate, but the downloader itself is only
     * built on the first getDownloader call, normally from onResume.
     */
    public final Lazy downloader = LazyFactory.create(new DownloaderProvider());

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        /**
         * The model is stored under "model", the same key loadModelFromIntent reads, and the
         * activity starts with the preview enter and exit animations.
         */
        public final void launch(Context context, ImageModel imageModel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageModel, "model");
            Intent intent = new Intent(context, HCImagePreviewerActivity.class);
            intent.putExtra("model", imageModel);
            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, AnimRes.previewEnter, AnimRes.previewExit).toBundle());
        }
    }
}
