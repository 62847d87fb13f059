/*
 * Renders one chat message as a vertical stack of child views, one for each MessagePart, with
 * transparent 12dp gaps between them. setParts clears the old children and then sends each part to
 * an add method. That method sets up the part's view with the author flag, typeface, listeners and
 * the stored ThemeController, then appends it. Colors from setTheme or applyTheme are only read
 * when rich-text views are built, so the theme has to be set before setParts for those views to
 * use it. onMeasure caps the width at a fraction of maxWidth or of the screen width. Clicks and
 * article requests from article and file parts go through one internal PartListener to the
 * external TextListener.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.synevik.library.ArticlePartView
import com.synevik.library.ActionPartView
import com.synevik.library.ChatFormData
import com.synevik.library.ChatMessage3
import com.synevik.library.ChatMessage3.MessageArticle
import com.synevik.library.ChatMessage3.MessageFile
import com.synevik.library.CodePartView
import com.synevik.library.Dimens
import com.synevik.library.DrawableBuilder
import com.synevik.library.EmbedPartView
import com.synevik.library.EmojiCharSequence
import com.synevik.library.FilePartView
import com.synevik.library.FontLoader
import com.synevik.library.LocationPartView
import com.synevik.library.MentionData
import com.synevik.library.MessagePart
import com.synevik.library.RichTextPartView
import com.synevik.library.RichTextStyle
import com.synevik.library.Styleable
import com.synevik.library.TextPartView
import com.synevik.library.ThemeController
import com.synevik.library.pxFromDp
import kotlin.math.roundToInt

internal class HcMessageView constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ThemeController.ThemeListener {

    /**
     * Stored by applyTheme and applied to each part view added later; while it is null, parts are
     * added without applyTheme.
     */
    var themeController: ThemeController? = null

    /**
     * Copied onto article, file, code, location and formatted part views when they are created,
     * and used to pick the color scheme in applyTheme; changing it does not update children that
     * already exist.
     */
    var author = false
    var textListener: TextListener? = null

    /**
     * Overwritten by every rich-text part, so after setParts it reflects only the last RichText
     * part.
     */
    var onlyEmoji = false

    /**
     * Pixel sizes: readAttributes starts them at the dimension defaults and may then override them
     * from XML attributes; emojiTextSize replaces textSize for rich text that is emoji only.
     */
    var textSize = 0f
    var emojiTextSize = 0f
    var defaultTextSize = 0
    var defaultEmojiSize = 0

    var typeface: Typeface? = null

    /**
     * onMeasure treats this as the parent width, not the final cap: the cap is maxWidthPercent
     * times this value, so 900 with 2/3 gives 600; a value of 0 or less falls back to the screen
     * width.
     */
    var maxWidth = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Fraction of the base width the message may take, for example 2/3 of a 1080px screen gives a
     * 720px cap; formatted parts get a copy when they are created.
     */
    var maxWidthPercent = 2f / 3
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Copy of the list from the last setParts call, cleared and refilled on each call.
     */
    private val parts: MutableList<MessagePart> = mutableListOf()
    /**
     * Created once at construction and shared by every article and file part view.
     */
    private val partListener = createPartListener()

    /**
     * Stay black until setTheme runs; read only when a rich-text view is built in addRichTextPart
     * or setText.
     */
    var colorText = Color.BLACK
    var linkColor = Color.BLACK
    var codeColor = Color.BLACK
    var codeBgColor = Color.BLACK
    var quoteBlockColor = Color.BLACK

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // With SHOW_DIVIDER_MIDDLE the transparent rectangle only adds space between children,
        // never before the first part or after the last.
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE
        val padding = resources.getDimensionPixelSize(Dimens.messagePadding)
        setPadding(padding, padding, padding, padding)

        // Runs last so the default text sizes and the XML overrides are set before any part can be
        // added.
        readAttributes(context, attrs)
    }

    // Falls back to the screen width when the parent width is not known
    internal fun resolveMaxWidth(parentWidth: Int): Int {
        // Example: parentWidth 0 with a display width of 1080 gives round(2/3 × 1080) = 720.
        var pw = parentWidth
        if (pw <= 0) {
            val size = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
            pw = size.x
        }
        return (maxWidthPercent * pw).roundToInt()
    }

    private fun createDividerDrawable(): Drawable {
        return DrawableBuilder()
            .size(context.pxFromDp(12))
            .rectangle()
            .solidColor(Color.TRANSPARENT)
            .build()
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        // With a null context both text sizes stay 0.
        context ?: return

        defaultTextSize = resources.getDimensionPixelSize(Dimens.messageTextSize)
        defaultEmojiSize = resources.getDimensionPixelSize(Dimens.messageEmojiTextSize)
        textSize = defaultTextSize.toFloat()
        emojiTextSize = defaultEmojiSize.toFloat()

        attrs?.let {
            // No default style attribute or style resource is passed, so only values from the
            // AttributeSet and the theme are read; recycle sits in finally so the TypedArray is
            // released even if reading throws.
            val a = context.theme.obtainStyledAttributes(it, Styleable.HcMessageView, 0, 0)
            try {
                readStyledAttributes(a)
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Replaces the color fields with the scheme for this author side and keeps the controller for
     * later parts; children that already exist are not re-themed here.
     */
    override fun applyTheme(themeController: ThemeController) {
        setTheme(themeController.getMessageColorScheme(author))
        this.themeController = themeController
    }

    private fun readStyledAttributes(a: TypedArray) {
        textSize = a.getDimensionPixelSize(Styleable.HcMessageView_textSize, defaultTextSize).toFloat()
        emojiTextSize = a.getDimensionPixelSize(Styleable.HcMessageView_emojiTextSize, defaultEmojiSize).toFloat()
        // A missing font attribute gives 0, which equals Resources.ID_NULL, so typeface then keeps
        // its current value.
        a.getResourceId(Styleable.HcMessageView_fontFamily, 0).takeIf {
            it != Resources.ID_NULL
        }?.let {
            typeface = FontLoader.getFont(context, it)
        }
    }

    private fun addArticlePart(part: MessagePart.Article) {
        // Gets partListener so that taps, removal and article loading from this view reach this
        // class.
        val partView = ArticlePartView(context, partListener)
        partView.author = author
        partView.setArticle(part.article)
        themeController?.let {
            partView.applyTheme(it)
        }
        addView(partView)
        onPartAdded(partView)
    }

    private fun addFormattedPart(part: MessagePart.Formatted) {
        val formatText = TextPartView(context)
        formatText.author = author
        formatText.typeface = typeface
        formatText.textListener = textListener
        // Width limits are copied at creation, so later changes to maxWidth or maxWidthPercent do
        // not reach this child.
        formatText.maxWidthParent = maxWidth
        formatText.maxWidthPercent = maxWidthPercent
        themeController?.let {
            formatText.applyTheme(it)
        }
        formatText.author = author
        formatText.setParts(part.parts)

        addView(formatText)
        onPartAdded(formatText)
    }

    private fun addCodePart(part: MessagePart.Code) {
        val partView = CodePartView(context, typeface, textListener)
        partView.author = author
        themeController?.let {
            partView.applyTheme(it)
        }
        // The code is set after applyTheme.
        partView.setCode(part.code)
        addView(partView)
        onPartAdded(partView)
    }

    private fun addFilePart(part: MessagePart.File) {
        val partView = FilePartView(context, partListener)
        partView.author = author
        partView.setFile(part.file)
        themeController?.let {
            partView.applyTheme(it)
        }
        addView(partView)
        onPartAdded(partView)
    }

    private fun addActionPart(part: MessagePart.Action) {
        val action1 = part.action
        val action2 = part.data
        // A part with neither an action nor data adds no view at all.
        if (action1 == null && action2 == null) {
            return
        }

        val partView = ActionPartView(context, action1, action2, textListener)
        themeController?.let {
            partView.applyTheme(it)
        }
        addView(partView)
        onPartAdded(partView)
    }

    private fun addLocationPart(part: MessagePart.Location) {
        val partView = LocationPartView(context)
        partView.author = author
        themeController?.let {
            partView.applyTheme(it)
        }
        partView.setLocation(part.location)
        addView(partView)
        onPartAdded(partView)
    }

    private fun addRichTextPart(part: MessagePart.RichText) {
        // The style is built from the color fields as they are at this moment.
        val richTextStyle = RichTextStyle.Builder()
            .apply {
                withLinkColor(linkColor)
                withCodeColor(codeColor)
                withCodeBgColor(codeBgColor)
                withQuoteBlockColor(quoteBlockColor)
                withTextColor(colorText)
                withSpacingMultiplier(2.5f)
            }
            .build()

        val partView = RichTextPartView(context, typeface, richTextStyle, textListener)
        // The view is added before its text is set; the markdown is then parsed and applied to its
        // textView, and refresh runs last.
        addView(partView)
        onPartAdded(partView)

        val formattedCharSequence = EmojiCharSequence(context, richTextStyle, part.text)
        formattedCharSequence.buildText()
        // When the parsed text is emoji only, the larger emoji size below is used.
        onlyEmoji = formattedCharSequence.isEmojiOnly
        formattedCharSequence.processor.setParsedMarkdown(partView.textView, formattedCharSequence.toSpanned())

        partView.textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (onlyEmoji) emojiTextSize else textSize
        )

        partView.refresh()
    }

    private fun addEmbedPart(part: MessagePart.Embed) {
        // Gets the textSize in effect at creation, not emojiTextSize.
        val partView = EmbedPartView(
            context,
            part.content,
            textSize,
            typeface,
            textListener
        )
        themeController?.let {
            partView.applyTheme(it)
        }

        addView(partView)
        onPartAdded(partView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This local value is the resolved cap and hides the field; for example a spec size of
        // 1000 with a cap of 720 becomes 720 with the same mode, while a size of 500 passes
        // unchanged.
        val maxWidth = resolveMaxWidth(maxWidth)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
            if (maxWidth > 0 && size > maxWidth) MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec)) else widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Always clears the stored list and all child views first, so a null or empty list leaves the
     * view empty; views are then added in list order.
     */
    fun setParts(parts: List<MessagePart>?) {
        this.parts.clear()
        parts?.let {
            this.parts.addAll(it)
        }

        removeAllViews()
        if (parts.isNullOrEmpty()) {
            return
        }

        parts.forEach {
            when (it) {
                is MessagePart.Article -> addArticlePart(it)
                is MessagePart.File -> addFilePart(it)
                is MessagePart.Action -> addActionPart(it)
                is MessagePart.Embed -> addEmbedPart(it)
                is MessagePart.Location -> addLocationPart(it)
                is MessagePart.RichText -> addRichTextPart(it)
                is MessagePart.Formatted -> addFormattedPart(it)
                is MessagePart.Code -> addCodePart(it)
            }
        }
    }

    /**
     * Appends a rich-text view next to the existing children without clearing them, and without
     * the emoji check or text-size setting that addRichTextPart does.
     */
    fun setText(text: CharSequence) {
        val richTextStyle = RichTextStyle.Builder()
            .apply {
                withLinkColor(linkColor)
                withCodeColor(codeColor)
                withCodeBgColor(codeBgColor)
                withQuoteBlockColor(quoteBlockColor)
                withTextColor(colorText)
                withSpacingMultiplier(2.5f)
            }
            .build()

        val partView = RichTextPartView(context, typeface, richTextStyle, textListener)
        partView.textView.text = text
        addView(partView)
    }

    /**
     * Only stores the colors; views built before this call keep their old colors.
     */
    fun setTheme(theme: ColorScheme) {
        colorText = theme.colorText
        linkColor = theme.linkColor
        codeColor = theme.codeColor
        codeBgColor = theme.codeBgColor
        quoteBlockColor = theme.quoteBlockColor
    }

    /**
     * textListener is looked up when each event fires, so assigning it after the parts are built
     * still works here; a null article or file is dropped.
     */
    private fun createPartListener(): PartListener {
        return object : PartListener {
            override fun onTextClick(article: ChatMessage3.MessageArticle?) {
                article ?: return
                textListener?.onTextClick(article)
            }

            override fun onPartRemove(view: View) {
                // Lets a part view remove itself from this message.
                this@HcMessageView.removeView(view)
            }

            override fun onPartAttached(position: Int, partView: ArticlePartView) {
                // Asks the host for the article at this position and fills the same part view when
                // the callback delivers it; if no textListener is set, the view stays unfilled.
                textListener?.requestArticle(position) {
                    partView.setArticle(it)
                }
            }

            override fun onAttachmentClick(file: ChatMessage3.MessageFile?) {
                file ?: return
                textListener?.onAttachmentClick(file)
            }
        }
    }

    /**
     * The five color values that setTheme copies into the matching fields.
     */
    internal class ColorScheme(
        val colorText: Int,
        val linkColor: Int,
        val codeColor: Int,
        val codeBgColor: Int,
        val quoteBlockColor: Int
    )

    /**
     * Implemented by the host: the click methods report user actions, and requestUser and
     * requestArticle return their data through callbacks.
     */
    interface TextListener {
        fun onUserClick(form: ChatFormData)
        fun onMentionClick(displayName: String)
        fun onLinkClick(url: String)
        fun onEmailClick(email: String)
        fun onPhoneClick(phone: String)
        fun onActionClick(action: String?, data: MentionData?)
        fun onTextClick(article: MessageArticle?)
        fun onAttachmentClick(file: MessageFile?)
        fun onClose()

        fun requestUser(id: String, callback: (ChatFormData?) -> Unit)
        fun requestArticle(id: Int, callback: (article: MessageArticle) -> Unit)
    }

    /**
     * Channel from article and file part views back to this class, implemented only by
     * createPartListener.
     */
    internal interface PartListener {
        fun onTextClick(article: ChatMessage3.MessageArticle?)
        fun onPartRemove(view: View)
        fun onPartAttached(position: Int, partView: ArticlePartView)
        fun onAttachmentClick(file: ChatMessage3.MessageFile?)
    }

    private fun onPartAdded(view: View) {
    }

    companion object
}
