package com.synevik.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewGroup отображающий варианты для выбора
 */
public final class OptionChipGroup extends LinearLayout implements ThemeController.ThemeListener {
    public enum OptionMode {
        OPTION_SELECTION,
        BOOLEAN
    }

    /**
     * Интерфейс для передачи информации о выборе опции
     */
    public interface OptionListener {
        /**
         * Метод выполняется при выборе пользователем опции
         * @param item выбранная опция
         */
        void onItemSelected(ChatMessage3.OptionItem item);
    }

    /**
     * Текущи Listener для обработки выбора пользователем опции
     */
    public OptionListener listener;

    /**
     * ThemeController с измерными для цвета, стиля и прочего
     */
    public ThemeController themeController;

    public OptionChipGroup(Context context) {
        this(context, null);
    }

    public OptionChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Указывает listener для обработки выбора пользователем опции
     * @param listener информация о выборе опции
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    /**
     * Показывает варианты выбора
     * @param data список вариантов для показа
     */
    public void showItems(List<ChatMessage3.OptionItem> data, OptionMode type) {
        // Clears earlier chips so repeated calls replace the options instead of adding to them. A
        // null mode throws from the enum switch, after the group is already emptied.
        removeAllViews();

        switch (type) {
            case OPTION_SELECTION: {
                populateVertical(data);
                break;
            }
            case BOOLEAN: {
                populateHorizontal(data);
                break;
            }
            default: {
                // An unlisted mode leaves the group empty.
                break;
            }
        }
    }

    /**
     * Формирует иерархию с вертикальным расположением
     * @param data список вариантов для показа
     */
    public void populateVertical(List<ChatMessage3.OptionItem> data) {
        // Chips stack vertically and align to the end edge.
        setOrientation(VERTICAL);
        setGravity(Gravity.END);

        for (ChatMessage3.OptionItem item : data) {
            View view = createItemView(item, false, Gravity.END | Gravity.CENTER_VERTICAL);
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            addView(view);
        }

        // A transparent 10 dp gap goes only between chips, not before the first or after the last.
        int dividerSize = ContextUtilsKt.pxFromDp(getContext(), 10);
        setDividerDrawable(createDivider(dividerSize));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Формирует иерархию с горизонтальным расположением
     * @param data список вариантов для показа
     */
    public void populateHorizontal(List<ChatMessage3.OptionItem> data) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.START);

        // Only the first two options are shown, as left and right buttons. Extra items are
        // dropped, and fewer items give fewer buttons.
        List<ChatMessage3.OptionItem> left_right_items = CollectionUtils.take(data, 2);

        for (ChatMessage3.OptionItem item : left_right_items) {
            View view = createItemView(
                    item,
                    true,
                    Gravity.CENTER);
            // Each button gets a unique generated id.
            view.setId(View.generateViewId());
            // Weight 1 on each button lets two buttons split the row width equally.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1));
            addView(view);
        }

        // Horizontal buttons get a wider 15 dp gap between them.
        int dividerSize = ContextUtilsKt.pxFromDp(getContext(), 15);
        setDividerDrawable(createDivider(dividerSize));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Создает прозрачный разделитель заданного размера
     */
    public Drawable createDivider(int size) {
        // Alpha 0 makes the divider invisible, so it only adds spacing. Both intrinsic sizes are
        // set because the vertical layout uses the height and the horizontal layout uses the
        // width.
        ShapeDrawable divColor = new ShapeDrawable();
        divColor.setBounds(0, 0, size, size);
        divColor.setIntrinsicWidth(size);
        divColor.setIntrinsicHeight(size);
        divColor.setAlpha(0);
        return divColor;
    }

    /**
     * Создает элемент списка с вариантами выбора
     * @param item вариант для выбора
     * @param singleLine true- однострочное отображение, false- допускается мультилайн
     * @param gravity выравнивание текста внутри кнопки
     * @return сформированный элемент списка
     */
    public View createItemView(ChatMessage3.OptionItem item, boolean singleLine, int gravity) {
        // Inflated without attaching. The caller sets layout params and adds the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hc_layout_multichoice_item, this, false);
        // The background is null when no theme has been applied.
        view.setBackground(getBackgroundItem());

        TextView suggestChipTextView = view.findViewById(R.id.hc_option_text_view);
        suggestChipTextView.setTextColor(getTextColor());
        suggestChipTextView.setText(item.getText());
        suggestChipTextView.setGravity(gravity);

        if (singleLine) {
            suggestChipTextView.setMaxLines(1);
            suggestChipTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Each click reports the item bound to this chip.
        view.setOnClickListener(view_ -> notifyItemClick(this, item, view_));

        return view;
    }

    /**
     * Выполянет оповещение listeners о элементе для которого выполнен клик
     * @param this_ группа, в которой выполнен клик
     * @param item элемент списка для которой выполнен клик
     * @param view_ view для которой выполнен клик
     */
    private static void notifyItemClick(OptionChipGroup this_, ChatMessage3.OptionItem item, View view_) {
        // The listener is read at click time, so one set after showItems still receives clicks.
        // With no listener, clicks are ignored.
        OptionListener listener = this_.listener;
        if (listener != null)
            listener.onItemSelected(item);
    }

    /**
     * Возвращает фон элемента из темы
     */
    private Drawable getBackgroundItem() {
        ThemeController tempThemeController = themeController;
        return tempThemeController == null ? null : tempThemeController.getItemBackground();
    }

    /**
     * Возвращает основной цвет темы или цвет по умолчанию
     */
    private int getMainColor() {
        // Falls back to the resource color when there is no theme or the theme has no main color.
        ThemeController tempThemeController = themeController;
        Integer tempMainColor = tempThemeController == null ? null : tempThemeController.getMainColor();

        if (tempMainColor == null)
            tempMainColor = ContextUtilsKt.getColorCompat(getContext(), ColorRes.mainColor);

        return tempMainColor;
    }

    /**
     * Формирует текстовое состояние
     */
    private ColorStateList getTextColor() {
        return createTextColors(getMainColor());
    }

    /**
     * Формирует набор цветов текста для состояний на основе основного цвета
     */
    public ColorStateList createTextColors(int mainColor) {
        // ColorStateList uses the first matching row, so the pressed row must come before the
        // plain enabled row.
        int[][] states = new int[][]{
                {android.R.attr.state_enabled, android.R.attr.state_pressed},  // pressed
                {android.R.attr.state_enabled},                          // default
                {-android.R.attr.state_enabled}                          // disabled
        };

        // Colors are paired by index with states: darker when pressed, half alpha when disabled.
        int[] colors = new int[]{
                ColorUtils.darken(mainColor),
                mainColor,
                ColorUtils.withAlpha(mainColor, 0.5f)
        };

        return new ColorStateList(states, colors);
    }

    @Override
    public void applyTheme(ThemeController themeController) {
        // Only stored. Chips already shown keep their colors until showItems runs again.
        this.themeController = themeController;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After reattaching, new chips use default colors until applyTheme is called again.
        themeController = null;
    }
}
