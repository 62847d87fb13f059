/*
 * Hosts the knowledge-base screens in one container, switching between the categories list, a
 * category's page and a single article by replacing the fragment in flKbArticle. onCreate inflates
 * the binding, sets up the toolbar, picks the first fragment from the article_id extra and then
 * applies the theme from the view model's settings. Fragments report clicks through the two
 * listener interfaces, and each callback replaces the current fragment. None of the shown
 * transactions is added to the back stack, and both toolbar buttons finish the activity.
 */
package com.synevik.library.ui.screens.knowledge_base.article;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.synevik.library.ArityLambda;
import com.synevik.library.BaseActivity;
import com.synevik.library.CategoryDetailsFragment;
import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.ActivityKbArticleBinding;
import com.synevik.library.HcKbArticleFragment;
import com.synevik.library.HcKbArticleViewModel;
import com.synevik.library.HcKbCategoriesFragment;
import com.synevik.library.KbArticle;
import com.synevik.library.KbCategory;
import com.synevik.library.LazyFactory;
import com.synevik.library.LazyMode;
import com.synevik.library.Lazy;
import com.synevik.library.Producer;
import com.synevik.library.R;
import com.synevik.library.ThemeUtils;
import com.synevik.library.UnitValue;
import com.synevik.library.core.options.design.HCTheme;
import com.synevik.library.KbToolbarView;

public final class HcKbArticleActivity extends BaseActivity implements HcKbCategoriesFragment.Listener, CategoryDetailsFragment.Listener {
    public static final HcKbArticleActivity.Companion Companion = new HcKbArticleActivity.Companion(null);
    public ActivityKbArticleBinding binding;
    public final Lazy viewModelLazy;

    public HcKbArticleActivity() {
        ScopeInitializer scopeInitializer = new ScopeInitializer(this);
        viewModelLazy = LazyFactory.create(LazyMode.NONE, new ViewModelResolver(this, null, scopeInitializer, null));
    }

    /**
     * Every close path, including both toolbar buttons, ends here and plays the slide-out
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hc_slide_out_end, R.anim.hc_slide_out_bottom);
    }

    /**
     * A category from the list opens its page with position -1 and the category's own title.
     */
    @Override
    public void onCategoryClicked(KbCategory category) {
        showDetails(category.getId(), -1, category.getTitle());
    }

    /**
     * The binding must be set before loadArticleFromIntent, which takes the toolbar from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityKbArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadArticleFromIntent();
        applyTheme(getViewModel().getSettings().getTheme());
    }

    /**
     * Each call replaces whatever fragment is shown; id, position and title go unchanged to the
     * new category page.
     */
    public final void showDetails(int id, int position, String title) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flKbArticle, CategoryDetailsFragment.Companion.newInstance(id, position, title)).commit();
    }

    /**
     * The window background takes the chat-area color and the navigation bar takes the
     * message-area color. The status bar color is read from the view model's theme rather than the
     * argument, and it stays unchanged when null.
     */
    public void applyTheme(HCTheme theme) {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.resolveColor(this, theme.getChatArea().getBackgroundColor()));
        getWindow().setNavigationBarColor(ThemeUtils.resolveColor(this, theme.getMessageArea().getBackgroundColor()));
        Number statusBarColor = getViewModel().getSettings().getTheme().getToolbarArea().getStatusBarColor();
        if (statusBarColor != null) {
            ThemeUtils.setStatusBarColor(this, ThemeUtils.resolveColor(this, statusBarColor.intValue()));
        }
    }

    public final void showArticleFragment(int articleId) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flKbArticle, HcKbArticleFragment.Companion.newInstance(articleId)).commit();
    }

    @Override
    public void onArticleClicked(KbArticle article) {
        // An article opens its category's page at the article, with no title.
        showDetails(article.getCategoryId(), article.getId(), null);
    }

    /**
     * The title starts empty; home is always visible, while close is visible only when the
     * enable_close extra is true, which defaults to false if absent.
     */
    public final KbToolbarView setupToolbar() {
        KbToolbarView toolbar = binding.tbvToolbar;
        toolbar.bindTheme(getViewModel().getSettings().getTheme());
        toolbar.setTitle("");
        final class CloseListener extends ArityLambda implements Producer {
            public CloseListener() {
                super(0);
            }

            public final void onPressed() {
                HcKbArticleActivity.this.finish();
            }

            @Override
            public Object invoke() {
                onPressed();
                return UnitValue.INSTANCE;
            }
        }
        toolbar.setCloseButtonListener(new CloseListener());
        final class HomeListener extends ArityLambda implements Producer {
            public HomeListener() {
                super(0);
            }

            public final void onPressed() {
                HcKbArticleActivity.this.finish();
            }

            @Override
            public Object invoke() {
                onPressed();
                return UnitValue.INSTANCE;
            }
        }
        toolbar.setHomeButtonListener(new HomeListener());
        toolbar.setHomeButtonVisible(true);
        toolbar.setCloseButtonVisible(getIntent().getBooleanExtra("enable_close", false));
        return toolbar;
    }

    /**
     * Toolbar setup comes first. An article_id of 42 opens that article; -1, any other negative
     * value or a missing extra shows the categories list.
     */
    public final void loadArticleFromIntent() {
        setupToolbar();
        Object defaultId = -1;
        Intent intent = getIntent();
        BaseBundle extras;
        Object articleId;
        if (intent != null && (extras = intent.getExtras()) != null) {
            articleId = extras.get("article_id");
        } else {
            articleId = null;
        }
        // Falls back to -1 when the extra is missing or not an Integer; without an article the
        // categories show, as the SDK's knowledge-base host opens them.
        int id = ((Number) (articleId instanceof Integer ? articleId : defaultId)).intValue();
        if (id < 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flKbArticle, HcKbCategoriesFragment.Companion.create()).commit();
        } else {
            showArticleFragment(id);
        }
    }

    /**
     * Opens a category page by id alone, with position -1 and no title.
     */
    @Override
    public void onCategoryIdClicked(int categoryId) {
        showDetails(categoryId, -1, null);
    }

    // An article of a category's page was clicked.
    @Override
    public void onCategoryClicked(int articleId) {
        showArticleFragment(articleId);
    }

    /**
     * Acts the same as an article click on a category page: the article fragment replaces the
     * current one.
     */
    @Override
    public void onArticleOpened(int articleId) {
        showArticleFragment(articleId);
    }

    /**
     * Scroll offsets go to the listener interface's default handling.
     */
    @Override
    public void onScrolled(float offset) {
        HcKbCategoriesFragment.Listener.DefaultImpls.onScrolled(this, offset);
    }

    /**
     * Title changes are ignored, so the toolbar keeps the empty title set in setupToolbar.
     */
    @Override
    public void onTitleChanged(String title) {
    }

    public final HcKbArticleViewModel getViewModel() {
        return (HcKbArticleViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The two extras use the keys that loadArticleFromIntent and setupToolbar read back.
         */
        public final Intent createIntent(Context context, int articleId, boolean enableClose) {
            Intent intent = new Intent(context, HcKbArticleActivity.class);
            intent.putExtra("article_id", articleId);
            intent.putExtra("enable_close", enableClose);
            return intent;
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        /**
         * Bit 4 of mask picks the default for enableClose: mask 4 passes false whatever was given,
         * mask 0 passes it as given, and other bits are ignored.
         */
        public static Intent createIntent$default(HcKbArticleActivity.Companion companion, Context context, int articleId, boolean enableClose, int mask, Object unused) {
            return companion.createIntent(context, articleId, (mask & 4) != 0 ? false : enableClose);
        }
    }
}
