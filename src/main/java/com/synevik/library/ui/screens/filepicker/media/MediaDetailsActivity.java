/*
 * Shows the media files of one picked bucket in a three-column grid and lets the user select them
 * for a picker result. handleIntent reads the bucket and file type, each onResume reloads the
 * bucket through MediaLoader, and its callback passes the items to showMedia, which flattens them,
 * sorts them newest first and either feeds the existing adapter or creates one. Selection state
 * lives in the SelectionManager singleton, shared by the adapter, the select-all menu item and the
 * toolbar title. The activity finishes with RESULT_OK on the send action or, with a limit of one
 * item, on refreshTitle, and with RESULT_CANCELED on back or close.
 */
package com.synevik.library.ui.screens.filepicker.media;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synevik.library.ActivityMediaDetailsBinding;
import com.synevik.library.ArityLambda;
import com.synevik.library.BasePickerActivity;
import com.synevik.library.CollectionUtils;
import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.ImageLoader;
import com.synevik.library.LazyFactory;
import com.synevik.library.LazyMode;
import com.synevik.library.Lazy;
import com.synevik.library.ListUtils;
import com.synevik.library.MediaAdapter;
import com.synevik.library.MediaDetailsViewModel;
import com.synevik.library.MediaEntry;
import com.synevik.library.MediaFile;
import com.synevik.library.MediaItem;
import com.synevik.library.MediaLoader;
import com.synevik.library.R;
import com.synevik.library.ResultHandler;
import com.synevik.library.SelectableAdapter;
import com.synevik.library.SelectionCallback;
import com.synevik.library.SelectionManager;
import com.synevik.library.UnitValue;
import com.synevik.library.utils.views.placeholder.PlaceholderView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MediaDetailsActivity extends BasePickerActivity implements SelectionCallback {
    /**
     * Created by the first non-empty showMedia and reused after that; while it is null, select-all
     * does nothing.
     */
    public MediaAdapter adapter;
    public int fileType;
    /**
     * Select-all menu item; while it is null, both select-all and the all-selected check in
     * showMedia are skipped.
     */
    public MenuItem menuItem;
    /**
     * Bucket from the intent, which supplies the id to load and the fallback title; without it the
     * grid gets no layout manager and every load uses a null id.
     */
    public MediaItem selectedBucket;
    public ActivityMediaDetailsBinding binding;
    public final Lazy viewModelLazy;

    static {
        new MediaDetailsActivity.Companion(null);
    }

    public MediaDetailsActivity() {
        // The resolver gets this activity both directly and through the scope initializer;
        // qualifier and parameters stay null.
        ScopeInitializer scopeInitializer = new ScopeInitializer(this);
        viewModelLazy = LazyFactory.create(LazyMode.NONE, new ViewModelResolver(this, null, scopeInitializer, null));
    }

    /**
     * Three vertical spans, with gaps closed by moving items between spans.
     */
    public final void setupRecyclerView() {
        ActivityMediaDetailsBinding binding = this.binding;
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.rvAttachmentList.setLayoutManager(manager);
        binding.rvAttachmentList.setItemAnimator(new DefaultItemAnimator());
        binding.rvAttachmentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // dy is the number of pixels moved in one step, so a 25 px step resumes image loading
            // and a 40 px step does not.
            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                // Images are loaded only while scrolling slowly
                if (Math.abs(dy) <= 30) {
                    MediaDetailsActivity.scheduleImageLoadFrom(MediaDetailsActivity.this);
                }
            }

            // Resuming once scrolling stops covers fast flings whose steps never passed the
            // 30-pixel test.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerview, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MediaDetailsActivity.scheduleImageLoadFrom(MediaDetailsActivity.this);
                }
            }
        });
    }

    /**
     * With a limit of one, any call ends the picker with RESULT_OK; setTitle still runs after
     * finish.
     */
    @Override
    public void refreshTitle() {
        SelectionManager selectionManager = SelectionManager.INSTANCE;
        if (selectionManager.getMaxSelectedItems() == 1) {
            setResult(RESULT_OK, null);
            finish();
        }
        setTitle(selectionManager.getSelectedCount());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        finish();
    }

    /**
     * The binding must exist before handleIntent, which uses it for the grid and the title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMediaDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        handleIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_send_files) {
            setResult(RESULT_OK, null);
            finish();
            return true;
        }
        // The menu item's checked flag means everything is selected. Pressing it then removes this
        // adapter's items from SelectionManager and clears the adapter; otherwise it selects all
        // and adds them. The flag flips afterwards, and the title shows the shared count.
        if (itemId == R.id.action_select_all) {
            MenuItem selectAllItem = menuItem;
            if (selectAllItem != null) {
                SelectableAdapter selectableAdapter = adapter;
                if (selectableAdapter != null) {
                    if (selectAllItem.isChecked()) {
                        SelectionManager.INSTANCE.removeSelections(selectableAdapter.getDataHC());
                        selectableAdapter.unselectAll();
                        selectAllItem.setIcon(R.drawable.hc_ic_unselected_toolbar);
                    } else {
                        selectableAdapter.selectAll();
                        SelectionManager.INSTANCE.addSelections(selectableAdapter.getDataHC(), 1);
                        selectAllItem.setIcon(R.drawable.hc_ic_selected_toolbar);
                    }
                    selectAllItem.setChecked(!selectAllItem.isChecked());
                    setTitle(SelectionManager.INSTANCE.getSelectedCount());
                }
            }
            return true;
        }
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads on every resume, not only on create; with no bucket, the id passed is null.
     */
    @Override
    public void onResume() {
        super.onResume();

        MediaItem bucket = selectedBucket;
        loadMedia(bucket == null ? null : bucket.getBucketId());
    }

    /**
     * With no limit (-1) and counter 3, the title shows 3; with limit 10 and counter 3, it shows 3
     * and 10; a counter of 0, or any other limit, falls back to the bucket title and then to the
     * select-photo text.
     */
    @Override
    public void setTitle(int counter) {
        int maxValue = SelectionManager.INSTANCE.getMaxSelectedItems();
        String title;
        if (maxValue == -1 && counter > 0) {
            title = String.format(getString(R.string.hc_attachments_num), counter);
        } else if (maxValue > 0 && counter > 0) {
            title = String.format(getString(R.string.hc_attachments_title_text), counter, maxValue);
        } else {
            MediaEntry bucket = selectedBucket;
            if (bucket == null) {
                title = null;
            } else {
                title = bucket.getTitle();
            }
            if (title == null) {
                title = getString(R.string.hc_select_photo_text);
            }
        }
        binding.mediaDetailsToolbar.setTitle(title);
    }

    /**
     * GIFs are always excluded; the handler receives the loaded items and passes them through
     * CollectionUtils.toList to showMedia.
     */
    public final void loadMedia(String bucketId) {
        Bundle args = new Bundle();
        args.putBoolean("SHOW_GIF", false);
        args.putString("EXTRA_BUCKET_ID", bucketId);
        args.putInt("EXTRA_FILE_TYPE", fileType);
        ContentResolver contentResolver = getContentResolver();
        final class FilesLoadedHandler extends ArityLambda implements ResultHandler {
            public FilesLoadedHandler() {
                super(1);
            }

            public final void onFilesLoaded(List<MediaItem> files) {
                MediaDetailsActivity.showMediaFrom(MediaDetailsActivity.this, CollectionUtils.toList(files));
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object invoke(Object result) {
                // The cast holds only if MediaLoader delivers a list of MediaItem.
                onFilesLoaded((List<MediaItem>) result);
                return UnitValue.INSTANCE;
            }
        }
        MediaLoader.load(this, contentResolver, args, new FilesLoadedHandler());
    }

    /**
     * All files of every item go into one list, so items with 4 and 6 files give 10 cells.
     */
    public final void showMedia(List<MediaItem> files) {
        ActivityMediaDetailsBinding binding = this.binding;
        ArrayList<MediaFile> flattenList = new ArrayList<>();
        Iterator<MediaItem> iterator = files.iterator();
        while (iterator.hasNext()) {
            flattenList.addAll(iterator.next().getMedia());
        }
        // Newest files first
        ListUtils.sortWith(flattenList, MediaDetailsActivity::compareByAddedTime);
        // A non-empty list hides the placeholder and shows the grid; an empty one shows the
        // no-photos placeholder and hides the grid.
        if (flattenList.size() > 0) {
            binding.placeholder.hide();
            View recyclerView = binding.rvAttachmentList;
            recyclerView.setVisibility(View.VISIBLE);
            // Only the first load attaches an adapter, seeded with SelectionManager's current
            // selection; later loads replace its data and redraw everything.
            SelectableAdapter selectableAdapter = adapter;
            if (selectableAdapter != null) {
                selectableAdapter.updateData(flattenList);
                RecyclerView.Adapter recyclerAdapter = adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            } else {
                MediaAdapter newAdapter = adapter = new MediaAdapter(this, flattenList, SelectionManager.INSTANCE.getSelectedItems(), false, this);
                binding.rvAttachmentList.setAdapter(newAdapter);
            }
            SelectionManager selectionManager = SelectionManager.INSTANCE;
            if (selectionManager.getMaxSelectedItems() == -1) {
                MediaAdapter currentAdapter = adapter;
                if (currentAdapter != null && menuItem != null) {
                    Integer itemCount = currentAdapter.getItemCount();
                    SelectableAdapter countingAdapter = adapter;
                    // Everything is already selected: show the "select all" item as checked
                    if (Objects.equals(itemCount, countingAdapter != null ? Integer.valueOf(countingAdapter.getSelectedItemCount()) : null)) {
                        MenuItem iconItem = menuItem;
                        if (iconItem != null) {
                            iconItem.setIcon(R.drawable.hc_ic_selected_toolbar);
                        }
                        MenuItem checkedItem = menuItem;
                        if (checkedItem != null) {
                            checkedItem.setChecked(true);
                        }
                    }
                }
                setTitle(selectionManager.getSelectedCount());
            }
            return;
        }
        PlaceholderView placeholder = binding.placeholder;
        PlaceholderView.show(placeholder, R.string.hc_no_photos, null, 2, null);
        View recyclerView = binding.rvAttachmentList;
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * The file type defaults to 1, and the bucket is read under MediaItem's simple class name, so
     * the launcher must use that key. The theme is applied even without an intent or bucket, which
     * resolves the view model here.
     */
    public final void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            fileType = intent.getIntExtra("EXTRA_FILE_TYPE", 1);
            selectedBucket = (MediaItem) intent.getParcelableExtra(MediaItem.class.getSimpleName());
            if (selectedBucket != null) {
                setupRecyclerView();
                setTitle(0);
            }
        }

        applyTheme(getViewModel().getSettings().getTheme());
    }

    /**
     * For first=100 and second=200 the result is 100, which is positive, so first sorts after
     * second and the newer file leads.
     */
    public static final int compareByAddedTime(MediaFile first, MediaFile second) {
        return second.getAddedTime() - first.getAddedTime();
    }

    public static final void scheduleImageLoadFrom(MediaDetailsActivity activity) {
        activity.scheduleImageLoad();
    }

    public static final void showMediaFrom(MediaDetailsActivity activity, List list) {
        activity.showMedia(list);
    }

    /**
     * Close from the selection callback acts as back and returns RESULT_CANCELED.
     */
    @Override
    public void close() {
        onBackPressed();
    }

    public final MediaDetailsViewModel getViewModel() {
        return (MediaDetailsViewModel) viewModelLazy.getValue();
    }

    public final void scheduleImageLoad() {
        ImageLoader.INSTANCE.resumeLoading(this);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultArgsMarker marker) {
            this();
        }
    }
}
