/*
 * Builds and draws a chart legend. computeEntries turns each data set's colours and labels into
 * LegendEntry objects, stores them in the legend and has the legend measure itself with
 * labelPaint. drawLegend reads the legend's entries, line sizes and break points and walks them
 * with a moving x and y pen. It calls drawForm for each colour marker and drawLabel for each text.
 * Both methods first set labelPaint's typeface, size and colour from the legend, so measurement
 * and drawing use the same text settings.
 */
package com.synevik.library;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegendRenderer extends Renderer {

  public Paint labelPaint;
  public Paint formPaint;
  public Legend legend;
  /**
   * Reused on every computeEntries call: it is cleared and refilled rather than reallocated.
   */
  public List<LegendEntry> entries = new ArrayList<LegendEntry>(16);
  public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
  /**
   * Reused for each LINE form and reset before every draw.
   */
  public Path path = new Path();

  public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
    super(viewPortHandler);

    this.legend = legend;

    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Starting size of 9dp in pixels. computeEntries and drawLegend both replace it with the
    // legend's text size.
    labelPaint.setTextSize(Utils.convertDpToPixel(9f));
    labelPaint.setTextAlign(Paint.Align.LEFT);

    formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    formPaint.setStyle(Paint.Style.FILL);
  }

  public void computeEntries(ChartData<?> chartData) {

    // A custom legend keeps its own entries; only the paint setup and the dimension calculation
    // below still run.
    if (!legend.isCustom()) {

      entries.clear();

      for (int i = 0; i < chartData.getDataSetCount(); i++) {

        ItemProvider dataSet = chartData.getDataSetByIndex(i);

        List<Integer> clrs = dataSet.getColors();
        int entryCount = dataSet.getStackSize();

        if (dataSet instanceof MediaSpec && ((MediaSpec) dataSet).isEnabled()) {

          MediaSpec mediaData = (MediaSpec) dataSet;
          String[] positions = mediaData.getTags();

          // Adds one entry per colour, capped by both the colour count and getHeight. Tags repeat
          // through the modulo, so with 3 tags and 5 colours, entry 3 reuses tag 0.
          for (int j = 0; j < clrs.size() && j < mediaData.getHeight(); j++) {
            entries.add(new LegendEntry(positions[j % positions.length], dataSet.getForm(),
                dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDash(),
                clrs.get(j)));
          }

          // mediaData and dataSet are the same object, so the label that is checked is the one
          // added. This entry has no form, and its colour value is one drawForm skips.
          if (mediaData.getLabel() != null) {
            // trailing entry that only carries the data set label
            entries.add(new LegendEntry(dataSet.getLabel(), Legend.Form.NONE, Float.NaN, Float.NaN,
                null, 1122867));
          }
        } else if (dataSet instanceof BarDataProvider) {

          BarDataProvider bds = (BarDataProvider) dataSet;

          // Adds one entry per colour up to the stack size, each labelled with its bar entry's
          // value.
          for (int j = 0; j < clrs.size() && j < entryCount; j++) {
            entries.add(new LegendEntry(bds.getEntry(j).getValue(), dataSet.getForm(),
                dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDash(),
                clrs.get(j)));
          }

          if (bds.getLabel() != null) {
            entries.add(new LegendEntry(dataSet.getLabel(), Legend.Form.NONE, Float.NaN, Float.NaN,
                null, 1122867));
          }
        } else {

          if (dataSet instanceof LineDataProvider) {
            LineDataProvider lineProvider = (LineDataProvider) dataSet;
            // A line provider whose colour differs from that value gets exactly two entries. The
            // first is form-only, in the line colour. The second is labelled, with its form drawn
            // in the label colour. continue then skips the per-colour loop below.
            if (lineProvider.getColor() != 1122867) {
              int formColor = lineProvider.getColor();
              int textColor = lineProvider.getLabelColor();
              entries.add(new LegendEntry(null, dataSet.getForm(),
                  dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDash(),
                  formColor));
              entries.add(new LegendEntry(dataSet.getLabel(), dataSet.getForm(),
                  dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDash(),
                  textColor));
              continue;
            }
          }

          for (int j = 0; j < clrs.size() && j < entryCount; j++) {

            String label;

            // Only the last colour of the run carries the data set label; earlier entries get null
            // and are drawn as a stack of forms. With 3 colours and stack size 3, entries 0 and 1
            // are unlabelled and entry 2 is labelled. With stack size 1, the single entry is
            // labelled.
            if (j < clrs.size() - 1 && j < entryCount - 1) {
              label = null;
            } else {
              label = chartData.getDataSetByIndex(i).getLabel();
            }

            entries.add(new LegendEntry(label, dataSet.getForm(), dataSet.getFormSize(),
                dataSet.getFormLineWidth(), dataSet.getFormLineDash(), clrs.get(j)));
          }
        }
      }

      if (legend.getExtraEntries() != null) {
        // Extra entries always come after the computed ones.
        Collections.addAll(entries, legend.getExtraEntries());
      }

      legend.setCalculatedEntries(entries);
    }

    Typeface tf = legend.getTypeface();

    if (tf != null) {
      labelPaint.setTypeface(tf);
    }

    // Text settings are applied before calculateDimensions, so the sizes it measures match what
    // drawLegend later draws with the same paint.
    labelPaint.setTextSize(legend.getTextSize());
    labelPaint.setColor(legend.getTextColor());

    legend.calculateDimensions(labelPaint, viewPortHandler);
  }

  public void drawForm(Canvas c, float x, float y, LegendEntry entry, Legend legend) {

    // skip, "none" and transparent colors draw no form
    if (entry.formColor == 1122868 || entry.formColor == 1122867
        || entry.formColor == 0) {
      return;
    }

    // The canvas state is saved here and restored at the end, so canvas changes made while drawing
    // this form do not leak to later draws.
    int restoreCount = c.save();

    Legend.Form form = entry.form;
    if (form == Legend.Form.DEFAULT) {
      form = legend.getDefaultForm();
    }

    formPaint.setColor(entry.formColor);

    // A NaN size on the entry means the legend's form size is used. half centres the form on y, so
    // a circle of size 8 spans x to x+8 with radius 4.
    float formsize = Utils.convertDpToPixel(
        Float.isNaN(entry.formSize) ? legend.getFormSize() : entry.formSize);
    float half = formsize / 2f;

    switch (form) {
      case NONE:
        break;

      // DEFAULT can still reach here when the legend's default form is itself DEFAULT, and it is
      // then drawn as a circle.
      case DEFAULT:
      case CIRCLE:
        formPaint.setStyle(Paint.Style.FILL);
        c.drawCircle(x + half, y, half, formPaint);
        break;

      case SQUARE:
        formPaint.setStyle(Paint.Style.FILL);
        c.drawRect(x, y - half, x + formsize, y + half, formPaint);
        break;

      case LINE: {
        // Line width and dash fall back to the legend's values when the entry leaves them NaN or
        // null.
        float formLineWidth =
            Utils.convertDpToPixel(Float.isNaN(entry.formLineWidth) ? legend.getFormLineWidth()
                : entry.formLineWidth);
        DashPathEffect formLineDash =
            entry.formLineDashEffect == null ? legend.getFormLineDashEffect()
                : entry.formLineDashEffect;

        formPaint.setStyle(Paint.Style.STROKE);
        formPaint.setStrokeWidth(formLineWidth);
        formPaint.setPathEffect(formLineDash);

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + formsize, y);

        c.drawPath(path, formPaint);
      }
      break;
    }

    c.restoreToCount(restoreCount);
  }

  public void drawLegend(Canvas c) {

    if (!legend.isEnabled()) {
      return;
    }

    Typeface tf = legend.getTypeface();

    if (tf != null) {
      labelPaint.setTypeface(tf);
    }

    labelPaint.setTextSize(legend.getTextSize());
    labelPaint.setColor(legend.getTextColor());

    final float labelLineHeight = Utils.calcTextHeight(labelPaint, fontMetrics);
    final float labelLineSpacing = Utils.calcLineSpacing(labelPaint, fontMetrics)
        + Utils.convertDpToPixel(legend.getYEntrySpace());

    Rect textBounds = new Rect();
    // Measures the height of sample capital letters. formYOffset places the form's centre half a
    // capital height above the label baseline. With a line height of 12 and a capital height of 8,
    // the offset is 8.
    labelPaint.getTextBounds("ABC", 0, 3, textBounds);
    float formYOffset = labelLineHeight - textBounds.height() / 2.f;

    // Drawing uses the legend's entries, custom or calculated, not this renderer's entries list.
    LegendEntry[] entries = legend.getEntries();

    float formToTextSpace = Utils.convertDpToPixel(legend.getFormToTextSpace());
    float xEntrySpace = Utils.convertDpToPixel(legend.getXEntrySpace());
    Legend.Orientation orientation = legend.getOrientation();
    Legend.HorizontalAlignment horizontalAlignment = legend.getHorizontalAlignment();
    Legend.VerticalAlignment verticalAlignment = legend.getVerticalAlignment();
    Legend.Direction direction = legend.getDirection();
    float defaultFormSize = Utils.convertDpToPixel(legend.getFormSize());
    float formToEntrySpace = Utils.convertDpToPixel(legend.getFormToEntrySpace());

    float yoffset = legend.getYOffset();
    float xoffset = legend.getXOffset();
    float originPosX = 0.f;

    // originPosX is where the pen starts. For LEFT with RIGHT_TO_LEFT, it starts at the far edge
    // of the needed width and moves left. RIGHT mirrors this, measuring from the chart width when
    // vertical and from the content's right edge otherwise.
    switch (horizontalAlignment) {
      case LEFT:

        if (orientation == Legend.Orientation.VERTICAL) {
          originPosX = xoffset;
        } else {
          originPosX = xoffset + viewPortHandler.getOffsetLeft();
        }

        if (direction == Legend.Direction.RIGHT_TO_LEFT) {
          originPosX += legend.mNeededWidth;
        }

        break;

      case RIGHT:

        if (orientation == Legend.Orientation.VERTICAL) {
          originPosX = viewPortHandler.getChartWidth() - xoffset;
        } else {
          originPosX = viewPortHandler.getChartRight() - xoffset;
        }

        if (direction == Legend.Direction.LEFT_TO_RIGHT) {
          originPosX -= legend.mNeededWidth;
        }

        break;

      case CENTER:

        if (orientation == Legend.Orientation.VERTICAL) {
          originPosX = viewPortHandler.getChartWidth() / 2.f;
        } else {
          originPosX = viewPortHandler.getOffsetLeft() + viewPortHandler.getContentWidth() / 2.f;
        }

        originPosX += (direction == Legend.Direction.LEFT_TO_RIGHT ? +xoffset : -xoffset);

        // A vertical, centred legend shifts back by half its width. Example: chart width 400,
        // xoffset 5, needed width 100, left to right gives 200 + 5 - 50 + 5 = 160.
        if (orientation == Legend.Orientation.VERTICAL) {

          double fullWidth = legend.mNeededWidth;

          originPosX +=
              (direction == Legend.Direction.LEFT_TO_RIGHT ? -fullWidth / 2.0 + xoffset :
                  fullWidth / 2.0 - xoffset);
        }
        break;
    }

    switch (orientation) {
      case HORIZONTAL:

        List<FSize> calculatedLineSizes = legend.getCalculatedLineSizes();
        List<FSize> calculatedLabelSizes = legend.getCalculatedLabelSizes();
        List<Boolean> calculatedLabelBreakPoints = legend.getCalculatedLabelBreakPoints();

        float posX = originPosX;
        float posY;

        switch (verticalAlignment) {
          case TOP:
            posY = yoffset;
            break;

          case CENTER:
            posY = (viewPortHandler.getContentHeight() - legend.mNeededHeight) / 2.0f + yoffset;
            break;

          case BOTTOM:
            posY = viewPortHandler.getContentHeight() - yoffset - legend.mNeededHeight;
            break;

          default:
            posY = 0.f;
            break;
        }

        int lineIndex = 0;

        for (int i = 0, count = entries.length; i < count; i++) {

          LegendEntry e = entries[i];

          boolean drawingForm = e.form != Legend.Form.NONE;
          float formSize = Float.isNaN(e.formSize) ? defaultFormSize
              : Utils.convertDpToPixel(e.formSize);

          // A break point from the legend's measurement starts a new line: x returns to the origin
          // and y drops by one line height plus spacing.
          if (i < calculatedLabelBreakPoints.size() && calculatedLabelBreakPoints.get(i)) {
            posX = originPosX;
            posY += labelLineHeight + labelLineSpacing;
          }

          // At the start of each centred line, the pen moves back by half that line's width.
          // lineIndex advances once per line, so the next line uses its own width.
          if (posX == originPosX && horizontalAlignment == Legend.HorizontalAlignment.CENTER
              && lineIndex < calculatedLineSizes.size()) {
            posX +=
                (direction == Legend.Direction.RIGHT_TO_LEFT ? calculatedLineSizes.get(lineIndex).width
                    : -calculatedLineSizes.get(lineIndex).width) / 2.f;
            lineIndex++;
          }

          // An entry without a label is part of a stack. Only its form is drawn, and
          // formToEntrySpace follows it instead of label spacing.
          boolean isStacked = e.label == null;

          if (drawingForm) {
            // For right to left, the pen moves left before drawing, so the form ends where the pen
            // was.
            if (direction == Legend.Direction.RIGHT_TO_LEFT) {
              posX -= formSize;
            }

            drawForm(c, posX, posY + formYOffset, e, legend);

            if (direction == Legend.Direction.LEFT_TO_RIGHT) {
              posX += formSize;
            }
          }

          if (!isStacked) {

            if (drawingForm) {
              posX += direction == Legend.Direction.RIGHT_TO_LEFT ? -formToTextSpace : formToTextSpace;
            }

            if (direction == Legend.Direction.RIGHT_TO_LEFT) {
              // calculatedLabelSizes is indexed by entry, so it needs one size per entry.
              posX -= calculatedLabelSizes.get(i).width;
            }

            drawLabel(c, posX, posY + labelLineHeight, e.label);

            if (direction == Legend.Direction.LEFT_TO_RIGHT) {
              posX += calculatedLabelSizes.get(i).width;
            }

            posX += direction == Legend.Direction.RIGHT_TO_LEFT ? -xEntrySpace : xEntrySpace;
          } else {
            posX += direction == Legend.Direction.RIGHT_TO_LEFT ? -formToEntrySpace : formToEntrySpace;
          }
        }
        break;

      case VERTICAL:

        // horizontal offset of the next form within a stack of label-less entries
        float stack = 0.f;
        // Set by the first label-less entry and not cleared inside the loop. Every later label
        // therefore starts at originPosX and is drawn one extra line down.
        boolean wasStacked = false;

        switch (verticalAlignment) {
          case TOP:
            posY = (horizontalAlignment == Legend.HorizontalAlignment.CENTER ? 0.f
                : viewPortHandler.getOffsetTop()) + yoffset;
            break;

          case CENTER:
            posY = viewPortHandler.getContentHeight() / 2.0f - legend.mNeededHeight / 2.0f + legend.getYOffset();
            break;

          case BOTTOM:
            posY =
                (horizontalAlignment == Legend.HorizontalAlignment.CENTER ? viewPortHandler.getContentHeight()
                    : viewPortHandler.getChartBottom()) - (legend.mNeededHeight + yoffset);
            break;

          default:
            posY = 0.f;
            break;
        }

        for (int i = 0; i < entries.length; i++) {
          LegendEntry e = entries[i];

          boolean drawingForm = e.form != Legend.Form.NONE;
          float formSize = Float.isNaN(e.formSize) ? defaultFormSize
              : Utils.convertDpToPixel(e.formSize);

          if (drawingForm) {

            // Within a stack, each form is placed stack pixels from the origin. Left to right,
            // with form size 8 and entry space 5, forms land at origin, origin+13 and origin+26.
            posX = direction == Legend.Direction.LEFT_TO_RIGHT ? originPosX + stack
                : originPosX - (formSize - stack);

            drawForm(c, posX, posY + formYOffset, e, legend);

            if (direction == Legend.Direction.LEFT_TO_RIGHT) {
              posX += formSize;
            }
          } else {
            posX = originPosX;
          }

          String label = e.label;

          if (label != null) {

            if (drawingForm && !wasStacked) {
              posX +=
                  direction == Legend.Direction.LEFT_TO_RIGHT ? formToTextSpace : -formToTextSpace;
            } else if (wasStacked) {
              posX = originPosX;
            }

            if (direction == Legend.Direction.RIGHT_TO_LEFT) {
              posX -= Utils.measureTextWidth(labelPaint, label);
            }

            if (!wasStacked) {
              drawLabel(c, posX, posY + labelLineHeight, e.label);
            } else {
              posY += labelLineHeight + labelLineSpacing;
              drawLabel(c, posX, posY + labelLineHeight, e.label);
            }

            // Each label ends the current row and resets stack, so the next stack starts again at
            // the origin.
            posY += labelLineHeight + labelLineSpacing;
            stack = 0.f;
          } else {
            // A label-less entry stays on the same row and pushes the next form along by its size
            // plus formToEntrySpace.
            stack += formSize + formToEntrySpace;
            wasStacked = true;
          }
        }

        break;
    }
  }

  public void drawLabel(Canvas c, float x, float y, String label) {
    // y is the text baseline, which is why callers add labelLineHeight to the row's top.
    c.drawText(label, x, y, labelPaint);
  }

  public Paint getLabelPaint() {
    return labelPaint;
  }
}
