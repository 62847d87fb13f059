/*
 * Provides a search input: a card holding a text field with left, right and clear icons, set up
 * from XML attributes during init and afterwards through setters. Typed text goes to two watchers.
 * One fades the clear icon and the right icon against each other, and the other reports the
 * debounced query to afterTextChangedListener. Once attached to a RecyclerView, scroll direction
 * drives showInput and hideInput, which slide the whole view along translationY. Both check
 * isAnimating, so a new slide starts only after the previous one has finished or been cancelled.
 * On attach, the card's margins are subtracted from the view's own margins.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.AnimRes
import com.synevik.library.DebounceTextWatcher
import com.synevik.library.FontResources
import com.synevik.library.ScrollThresholdListener2
import com.synevik.library.SearchFieldAttrs
import com.synevik.library.SearchFieldBinding
import com.synevik.library.dpToPx
import androidx.core.content.res.ResourcesCompat

/**
 * Builds its content in init, so the binding and every listener exist before any setter or
 * attribute value is applied.
 */
class SearchFieldView(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    /**
     * Both animators are loaded once and shared by every icon swap; swapIconAnimation retargets
     * and restarts them, so a new swap takes them over from any swap still running.
     */
    private val fadeInAnimator = AnimatorInflater.loadAnimator(context, AnimRes.fadeIn) as ObjectAnimator
    private val fadeOutAnimator = AnimatorInflater.loadAnimator(context, AnimRes.fadeOut) as ObjectAnimator

    /**
     * Set by attachToRecyclerView and run after each hide slide ends or is cancelled.
     */
    private var hideCallback: (() -> Unit)? = null

    private var isClearButtonVisible: Boolean = false
    /**
     * True while a slide runs; showInput and hideInput return early while it is set, so slides
     * never overlap.
     */
    private var isAnimating = false
    /**
     * Starts false, so hideInput does nothing until a showInput slide has completed.
     */
    private var isShown = false
    /**
     * The layout params instance whose margins were already reduced by adjustMargins, compared by
     * identity on attach.
     */
    private var adjustedLayoutParams: MarginLayoutParams? = null

    var onLeftIconClick: (() -> Unit)? = null
        set(value) {
            // A non-null value is wired to the left icon's click listener at assignment time.
            value?.let { binding.iconLeft.setOnClickListener { value.invoke() } }
            field = value
        }
    var onRightIconClick: (() -> Unit)? = null
        set(value) {
            value?.let { binding.iconRight.setOnClickListener { value.invoke() } }
            field = value
        }

    /**
     * Runs before the text is cleared, so the callback still sees the old text.
     */
    var onClearIconClick: (() -> Unit)? = null
    var afterTextChangedListener: ((String) -> Unit)? = null
    var onFocusChangedListener: ((Boolean) -> Unit)? = null
    var onInputClickListener: (() -> Unit)? = null
    /**
     * 0 shows only the left icon, 1 only the right, 2 both; getIcon uses the left icon only for 0.
     */
    var iconsVisibilityType: Int = 2
    var editorActionListener: TextView.OnEditorActionListener? = null
        set(value) {
            // A non-null value replaces any editor action listener on the text field.
            value?.let { binding.text.setOnEditorActionListener(value) }
            field = value
        }

    /**
     * Assigned first in init; the property setters above reach it only after construction.
     */
    private lateinit var binding: SearchFieldBinding

    init {
        // Inflation must come first because setupListeners and applyAttributes both touch the
        // binding. Attributes are applied after the listeners exist, so an XML text value already
        // passes through both text watchers.
        binding = SearchFieldBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
        applyAttributes(attributeSet)
    }

    /**
     * Sets defaults that applyAttributes may override afterwards, then wires the clear icon, the
     * text watchers, focus changes and card clicks.
     */
    fun setupListeners() {
        binding.apply {
            // Clearing the text also fires the text watchers, which hide the clear icon again.
            iconClear.setOnClickListener {
                onClearIconClick?.invoke()
                clearText()
            }
                // These are defaults only; the imeOptions and inputType attributes, applied later,
                // overwrite them.
                text.imeOptions = EditorInfo.IME_ACTION_SEARCH
                text.inputType = InputType.TYPE_CLASS_TEXT
                text.addTextChangedListener(object: TextWatcher{
                    // The clear icon is wanted only while the field is focused and holds non-blank
                    // text.
                    override fun afterTextChanged(s: Editable?) { setClearButtonVisible(binding.text.hasFocus() && s != null && !s.isBlank()) }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                // Runs with the field's current text, not the text captured at the change. For
                // example, "abc" is reported, "ab" is not, and an empty field is reported as "".
                text.addTextChangedListener(DebounceTextWatcher(500L) {
                    with(text.text.toString()) {
                        // Queries of one or two characters are not reported
                        if (this.length in 1..2) return@DebounceTextWatcher
                        afterTextChangedListener?.invoke(this)
                    }
                })
                // Focus changes re-check the clear icon because the text watcher sees focus only
                // when text changes.
                text.setOnFocusChangeListener { _, hasFocus ->
                    setClearButtonVisible(hasFocus && !text.text.isNullOrBlank())
                    onFocusChangedListener?.invoke(hasFocus)
                }
            // Clicks land on the card itself.
            inputCard.setOnClickListener { onInputClickListener?.invoke() }
        }
    }

    /**
     * Reads only the attributes actually set, in the order getIndex returns them. Because of that,
     * setIcon uses whatever iconsVisibilityType holds at that moment, which is 2 (the right icon)
     * unless iconsVisibility came earlier.
     */
    fun applyAttributes(attributeSet: AttributeSet?) {
        context?.obtainStyledAttributes(attributeSet, SearchFieldAttrs.styleable)?.let { typedArray ->
            typedArray.indexCount.let { count ->
                if (count > 0) {
                    for (i in 0 until count) {
                        typedArray.getIndex(i).let { index ->
                            when {
                                index == SearchFieldAttrs.hint -> setHintStr(typedArray.getString(index))
                                // A missing resource gives -1, which setIcon turns into a hidden
                                // icon.
                                index == SearchFieldAttrs.icon -> setIcon(typedArray.getResourceId(index, -1))
                                index == SearchFieldAttrs.iconLeft -> setIconLeft(typedArray.getResourceId(index, -1))
                                index == SearchFieldAttrs.iconRight -> setIconRight(typedArray.getResourceId(index, -1))
                                index == SearchFieldAttrs.text -> setTextStr(typedArray.getString(index))
                                index == SearchFieldAttrs.imeOptions -> binding.text.imeOptions = typedArray.getInt(index, EditorInfo.IME_ACTION_SEARCH)
                                index == SearchFieldAttrs.iconTint -> {
                                    // The attribute is read as a color resource ID and then
                                    // resolved against the context's resources.
                                    typedArray.getResourceId(index, android.R.color.darker_gray).let {
                                        setIconTint(ResourcesCompat.getColor(context.resources, it, null))
                                    }
                                }
                                index == SearchFieldAttrs.textColor -> setTextColor(typedArray.getColor(index, Color.GRAY))
                                index == SearchFieldAttrs.hintColor -> binding.text.setHintTextColor(typedArray.getColor(index, Color.GRAY))
                                index == SearchFieldAttrs.iconsVisibility -> {
                                    typedArray.getInt(index, 2).let {
                                        iconsVisibilityType = it
                                        // For example, 1 shows the right icon and hides the left
                                        // one, 2 shows both, and any other value hides both.
                                        binding.iconRight.visibility = if(it == 1 || it == 2) View.VISIBLE else View.GONE
                                        binding.iconLeft.visibility = if(it == 0 || it == 2) View.VISIBLE else View.GONE
                                    }
                                }
                                index == SearchFieldAttrs.maxLines -> {
                                    binding.text.setMaxLines(typedArray.getInt(index, 1))
                                }
                                index == SearchFieldAttrs.inputType -> binding.text.inputType = typedArray.getInt(index, InputType.TYPE_NULL)
                                // A negative value leaves the filters untouched; otherwise they
                                // are replaced by a single length filter.
                                index == SearchFieldAttrs.maxLength -> typedArray.getInt(index, -1).let {
                                    if (it >= 0) binding.text.filters = arrayOf(InputFilter.LengthFilter(it))
                                }
                                index == SearchFieldAttrs.fontFamily -> {
                                    typedArray.getInt(index, 0).let {
                                        // Only value 1 changes the typeface; any other value keeps
                                        // the default font.
                                        if (it == 1) binding.text.typeface = ResourcesCompat.getFont(context, FontResources.primary)
                                    }
                                }
                            }
                        }
                    }
                }
                // Called whether or not any attribute was set, once the loop is done.
                typedArray.recycle()
            }
        }
    }

    /**
     * Getter returns null when the field has no editable; the setter runs the text watchers like
     * typing does.
     */
    var text: String?
        get() = binding.text.text?.toString()
        set(value) {
            setTextStr(value)
        }

    /**
     * Also clears the inner text field, which triggers its focus listener.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.text.clearFocus()
    }

    private fun setHintStr(hint: String?) {
        binding.text.hint = hint
    }

    private fun setTextStr(value: String?) {
        binding.text.setText(value)
    }

    fun setHint(@StringRes hint: Int) {
        setHintStr(context.getString(hint))
    }

    fun setHint(hint: String?) {
        setHintStr(hint)
    }

    fun setHintColor(@ColorInt color: Int) {
        binding.text.setHintTextColor(color)
    }

    /**
     * Applies to the icon that getIcon chooses; -1 hides it.
     */
    fun setIcon(@DrawableRes icon: Int) {
        getIcon().apply {
            setImageResource(icon)
            visibility = if (icon != -1) View.VISIBLE else View.GONE
        }
    }

    fun setIconClearTint(color: Int) {
        binding.iconClear.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setIconLeft(@DrawableRes icon: Int) {
        binding.iconLeft.apply {
            setImageResource(icon)
            visibility = if (icon != -1) View.VISIBLE else View.GONE
        }
    }

    fun setIconLeftTint(color: Int) {
        binding.iconLeft.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setIconRight(@DrawableRes icon: Int) {
        binding.iconRight.apply {
            setImageResource(icon)
            visibility = if (icon != -1) View.VISIBLE else View.GONE
        }
    }

    fun setIconRightTint(color: Int) {
        binding.iconRight.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }


    fun setIconTint(color: Int) {
        getIcon().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Each call adds another scroll listener with a 50 dp threshold and replaces hideCallback. The
     * boolean it reports is treated as isScrollingDown.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView, hideCallback: (() -> Unit)? = null) {
        this.hideCallback = hideCallback
        recyclerView.addOnScrollListener(ScrollThresholdListener2(dpToPx(context, 50f),
            {
                handleScrollDirection(it)
            }
        ))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The card margins are subtracted once per layout params instance, so a later attach
        // with the same params leaves the margins as they are.
        if (layoutParams !== adjustedLayoutParams) {
            // Requires the view's layout params to be MarginLayoutParams, or the cast throws.
            adjustMargins()
            adjustedLayoutParams = layoutParams as MarginLayoutParams
        }
    }

    fun adjustMargins() {
        // Subtracts each card margin from the matching view margin and clamps at 0. For example,
        // 16 minus 4 gives 12, and 2 minus 4 gives 0. The card's params must be FrameLayout
        // params.
        val fieldLayoutParams = layoutParams as MarginLayoutParams
        val cardLayoutParams = binding.inputCard.layoutParams as LayoutParams
        fieldLayoutParams.setMargins(
            (fieldLayoutParams.marginStart - cardLayoutParams.marginStart).coerceAtLeast(0),
            (fieldLayoutParams.topMargin - cardLayoutParams.topMargin).coerceAtLeast(0),
            (fieldLayoutParams.marginEnd - cardLayoutParams.marginEnd).coerceAtLeast(0),
            (fieldLayoutParams.bottomMargin - cardLayoutParams.bottomMargin).coerceAtLeast(0)
        )
    }

    fun handleScrollDirection(isScrollingDown: Boolean) {
        // Scrolling down calls showInput; any other reported direction calls hideInput.
        if(isScrollingDown) showInput() else hideInput()
    }

    fun hideInput() {
        if(isShown && !isAnimating) {
            isAnimating = true
            // Plays the slide from above the view to its resting position. The callback ignores
            // isCanceled, so state is reset and hideCallback runs even when the slide is
            // cancelled.
            slideIn(
                view = this,
                callback = { isCanceled ->
                    isShown = false
                    isAnimating = false
                    hideCallback?.invoke()
                }
            )
        }
    }

    fun showInput() {
        if(!isShown && !isAnimating) {
            isAnimating = true
            // Plays the slide from the resting position to above the view, and marks it shown
            // whether the slide finishes or is cancelled.
            slideOut(
                view = this,
                callback = { isCanceled ->
                    isShown = true
                    isAnimating = false
                }
            )
        }
    }

    fun setInputBackgroundColor(@ColorInt color: Int) {
        binding.inputCard.setCardBackgroundColor(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.text.setTextColor(color)
    }

    fun clearText() {
        binding.text.text?.clear()
    }

    /**
     * Any value other than 0, including 1 and 2, selects the right icon.
     */
    private fun getIcon(): ImageView =
        if (iconsVisibilityType == 0) {
            binding.iconLeft
        }else{
            binding.iconRight
        }

    /**
     * isSwap only decides which of the two views each shared animator targets.
     */
    fun swapIconAnimation(isSwap: Boolean, from: View, to: View) {
        if (!isSwap) {
            fadeInAnimator.target = from
            fadeOutAnimator.target = to
            fadeInAnimator.start()
            fadeOutAnimator.start()
        } else {
            fadeInAnimator.target = to
            fadeOutAnimator.target = from
            fadeInAnimator.start()
            fadeOutAnimator.start()
        }
    }

    private fun setClearButtonVisible(isVisible: Boolean) {
        // Password fields never swap in the clear button
        if (!(this.isClearButtonVisible == isVisible || binding.text.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            this.isClearButtonVisible = isVisible
            // The clear icon and the right icon are always passed together, so this swap never
            // involves the left icon.
            swapIconAnimation(isSwap = this.isClearButtonVisible, from = binding.iconClear, to = binding.iconRight)
        }
    }

    fun slideIn(view: View, animDuration: Long = ANIM_DURATION, callback: ((Boolean) -> Unit)? = null) {
        // Offset is minus the height and both vertical margins, measured when the call is made.
        // For example, height 56 with margins 8 and 8 gives -72, and a view not yet laid out with
        // no margins gives 0.
        val translator =
            -view.height.toFloat() - (view.layoutParams as? MarginLayoutParams)?.topMargin.run { this ?: 0 } -
                    (view.layoutParams as? MarginLayoutParams)?.bottomMargin.run { this ?: 0 }
        // Goes through the "translationY" property by name, from the offset back to 0.
        val anim = ObjectAnimator.ofFloat(view, "translationY", translator, 0f)
        anim.duration = animDuration
        anim.addListener(SlideInAnimatorListener(callback))
        anim.start()

    }

    fun slideOut(view: View, animDuration: Long = ANIM_DURATION, callback: ((Boolean) -> Unit)? = null) {
        val translator =
            -view.height.toFloat() - (view.layoutParams as? MarginLayoutParams)?.topMargin.run { this ?: 0 } -
                    (view.layoutParams as? MarginLayoutParams)?.bottomMargin.run { this ?: 0 }
        // Moves from 0 to the same offset that slideIn starts from.
        val anim = ObjectAnimator.ofFloat(view, "translationY", 0f, translator)
        anim.duration = animDuration
        anim.addListener(SlideOutAnimatorListener(callback))
        anim.start()
    }

    companion object {
        private const val ANIM_DURATION = 175L
    }

}

/**
 * The flag makes the callback run once per run. A cancel reports true, and the end event that
 * follows is ignored; a new start resets the flag so the listener can be reused.
 */
class SlideOutAnimatorListener(private val callback: ((Boolean) -> Unit)?): Animator.AnimatorListener {
    private var cancelled = false
    override fun onAnimationStart(animation: Animator) { cancelled = false }
    override fun onAnimationEnd(animation: Animator) { if (!cancelled) callback?.invoke(false) }
    override fun onAnimationCancel(animation: Animator) { cancelled = true; callback?.invoke(true) }
    override fun onAnimationRepeat(animation: Animator) {}
}

/**
 * Same once-per-run reporting as SlideOutAnimatorListener: true on cancel and false on a normal
 * end.
 */
class SlideInAnimatorListener(private val callback: ((Boolean) -> Unit)?): Animator.AnimatorListener {
    private var cancelled = false
    override fun onAnimationStart(animation: Animator) { cancelled = false }
    override fun onAnimationEnd(animation: Animator) { if (!cancelled) callback?.invoke(false) }
    override fun onAnimationCancel(animation: Animator) { cancelled = true; callback?.invoke(true) }
    override fun onAnimationRepeat(animation: Animator) {}
}
