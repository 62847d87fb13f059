/*
 * Draws a chart's vertical axis onto a Canvas: labels, axis line, horizontal grid lines, an
 * optional zero line, and limit lines with labels. Axis entry values go into a reused array of (x,
 * y) pairs and are turned into pixels by the transformer; the label and grid passes both draw from
 * those pixel y values. Paths, rectangles and point arrays are fields reused across frames and
 * reset before use, and each clipped pass saves the canvas and restores it to the saved count.
 */
package com.synevik.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class VerticalAxisRenderer extends AxisRendererBase {
    /**
     * the axis this renderer renders
     */
    public VerticalAxis yAxis;

    public Paint zeroLinePaint;

    public VerticalAxisRenderer(ChartViewPort viewPortHandler, VerticalAxis yAxis,
                                ValueTransformer trans) {
        super(viewPortHandler, trans, yAxis);

        this.yAxis = yAxis;

        // zeroLinePaint is created only when a viewport handler is present.
        if (this.viewPortHandler != null) {
            axisLabelPaint.setColor(Color.BLACK);
            axisLabelPaint.setTextSize(ChartUtils.convertDpToPixel(10f));

            zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            zeroLinePaint.setColor(Color.GRAY);
            zeroLinePaint.setStrokeWidth(1f);
            zeroLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        // from and to drop the lowest and highest entries when their labels are disabled; with
        // entryCount 5 and both disabled, labels 1 to 3 are drawn.
        final int from = yAxis.isDrawBottomLabelEnabled() ? 0 : 1;
        final int to = yAxis.isDrawTopLabelEnabled()
                ? yAxis.entryCount
                : yAxis.entryCount - 1;

        // draw
        for (int i = from; i < to; i++) {
            // positions holds (x, y) pairs, so entry i's pixel y is at index 2i+1; offset moves
            // the baseline down.
            c.drawText(yAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, axisLabelPaint);
        }
    }

    public Path zeroLinePath = new Path();
    public RectF zeroLineClipRect = new RectF();

    public void drawZeroLine(Canvas c) {

        int clipRestoreCount = c.save();
        zeroLineClipRect.set(viewPortHandler.getContentRect());
        // A negative vertical inset grows the clip by the line width above and below, so a zero
        // line on the content edge is not cut in half.
        zeroLineClipRect.inset(0.f, -yAxis.getZeroLineWidth());
        c.clipRect(zeroLineClipRect);

        // Pixel position of the value 0; only its y is used, for a horizontal line across the
        // content width.
        DoublePoint zero = transformer.getPixelForValues(0f, 0f);

        zeroLinePaint.setColor(yAxis.getZeroLineColor());
        zeroLinePaint.setStrokeWidth(yAxis.getZeroLineWidth());

        Path zeroLinePath = this.zeroLinePath;
        zeroLinePath.reset();

        zeroLinePath.moveTo(viewPortHandler.contentLeft(), (float) zero.y);
        zeroLinePath.lineTo(viewPortHandler.contentRight(), (float) zero.y);


        c.drawPath(zeroLinePath, zeroLinePaint);

        c.restoreToCount(clipRestoreCount);
    }

    public Path gridPath = new Path();
    public RectF gridRect = new RectF();
    public float[] gridPoints = new float[2];

    public RectF getGridClipRect() {
        gridRect.set(viewPortHandler.getContentRect());
        // Same outward vertical inset as the zero line, using the grid line width.
        gridRect.inset(0.f, -axis.getGridLineWidth());
        return gridRect;
    }

    /**
     * Transforms the axis entries into pixel positions; every entry takes two slots,
     * the value goes into the second one.
     */
    public float[] computeTransformedPositions() {

        // The array is reallocated only when the entry count changes; otherwise the previous one
        // is reused.
        if (gridPoints.length != yAxis.entryCount * 2) {
            gridPoints = new float[yAxis.entryCount * 2];
        }
        float[] positions = gridPoints;

        for (int i = 0; i < positions.length; i += 2) {
            // Only the y slots are written; entries [0, 50] give y values 0 and 50 at indices 1
            // and 3 before transformation.
            positions[i + 1] = yAxis.entries[i / 2];
        }

        transformer.pointValuesToPixel(positions);
        return positions;
    }

    public void renderAxisLabels(Canvas c) {

        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) {
            return;
        }

        float[] positions = computeTransformedPositions();

        axisLabelPaint.setTypeface(yAxis.getTypeface());
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());

        float xoffset = yAxis.getXOffset();
        // drawText's y is the baseline, so adding text height / 2.5 moves each label down toward
        // its line; a 10 px text height gives 4 px plus the axis y offset.
        float yoffset = (ChartUtils.calcTextHeight(axisLabelPaint, "A") / 2.5f + yAxis.getYOffset());

        VerticalAxis.AxisSide dependency = yAxis.getAxisSide();
        VerticalAxis.LabelPosition labelPosition = yAxis.getLabelPosition();

        float xPos = 0f;

        // Outside labels sit right-aligned left of the content for a left axis and left-aligned
        // past the right edge otherwise; inside labels flip alignment and sit within the content,
        // xoffset pixels from that edge.
        if (dependency == VerticalAxis.AxisSide.LEFT) {
            if (labelPosition == VerticalAxis.LabelPosition.OUTSIDE_CHART) {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = viewPortHandler.offsetLeft() - xoffset;
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = viewPortHandler.offsetLeft() + xoffset;
            }

        } else {
            if (labelPosition == VerticalAxis.LabelPosition.OUTSIDE_CHART) {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = viewPortHandler.contentRight() + xoffset;
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = viewPortHandler.contentRight() - xoffset;
            }
        }

        drawYLabels(c, xPos, positions, yoffset);
    }

    public void renderAxisLine(Canvas c) {

        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
            return;
        }

        axisLinePaint.setColor(yAxis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());

        // A left axis is drawn on the content's left edge, any other side on its right edge.
        if (yAxis.getAxisSide() == VerticalAxis.AxisSide.LEFT) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), axisLinePaint);
        } else {
            c.drawLine(viewPortHandler.contentRight(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(), axisLinePaint);
        }
    }

    public Path linePath(Path p, int i, float[] positions) {

        // The clip set in renderGridLines bounds this line horizontally to the content rectangle.
        p.moveTo(viewPortHandler.offsetLeft(), positions[i + 1]);
        p.lineTo(viewPortHandler.contentRight(), positions[i + 1]);

        return p;
    }

    public void renderGridLines(Canvas c) {

        if (!yAxis.isEnabled()) {
            return;
        }


        if (yAxis.isDrawGridLinesEnabled()) {

            int clipRestoreCount = c.save();
            c.clipRect(getGridClipRect());

            float[] positions = computeTransformedPositions();

            gridPaint.setColor(yAxis.getGridColor());
            gridPaint.setStrokeWidth(yAxis.getGridLineWidth());
            gridPaint.setPathEffect(yAxis.getGridDashPathEffect());

            Path gridLinePath = gridPath;
            gridLinePath.reset();

            for (int i = 0; i < positions.length; i += 2) {
                c.drawPath(linePath(gridLinePath, i, positions), gridPaint);
                // The shared path is reset after each draw, so lines do not pile up in one path.
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }

        // The zero line is drawn after the grid clip is restored, with its own clip, whether or
        // not grid lines are enabled.
        if (yAxis.isDrawZeroLineEnabled()) {
            drawZeroLine(c);
        }
    }

    public Path limitLinePath = new Path();
    public float[] limitLinePoints = new float[2];
    public RectF limitLineRect = new RectF();

    public void renderLimitLines(Canvas c) {

        List<LimitMarker> limitLines = yAxis.getLimitMarkers();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = limitLinePoints;
        // pts is one (x, y) pair; each limit writes its value into y, and the pair is transformed
        // in place every iteration.
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = this.limitLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {
            LimitMarker l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            int clipRestoreCount = c.save();

            limitLineRect.set(viewPortHandler.getContentRect());
            limitLineRect.inset(0.f, -l.getLineWidth());
            c.clipRect(limitLineRect);

            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setStrokeWidth(l.getLineWidth());
            limitLinePaint.setPathEffect(l.getDashPathEffect());

            pts[1] = l.getLimit();

            transformer.pointValuesToPixel(pts);

            limitLinePath.moveTo(viewPortHandler.contentLeft(), pts[1]);
            limitLinePath.lineTo(viewPortHandler.contentRight(), pts[1]);

            c.drawPath(limitLinePath, limitLinePaint);
            limitLinePath.reset();

            String label = l.getLabel();
            // Text settings overwrite the line settings here; the next enabled limit sets its line
            // settings again before drawing.
            if ((label != null && !label.equals(""))) {

                limitLinePaint.setStyle(l.getTextStyle());
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(l.getTextColor());
                limitLinePaint.setTypeface(l.getTypeface());
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(l.getTextSize());

                float labelLineHeight = ChartUtils.calcTextHeight(limitLinePaint, label);
                float xOffset = ChartUtils.convertDpToPixel(4f) + l.getXOffset();
                // Top positions subtract yOffset and add back the label height, so the baseline
                // sits the line width plus the extra offset above the line; bottom positions put
                // it yOffset below.
                float yOffset = l.getLineWidth() + labelLineHeight + l.getYOffset();

                LimitMarker.LabelPosition position = l.getLabelPosition();

                if (position == LimitMarker.LabelPosition.RIGHT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPortHandler.contentRight() - xOffset, pts[1]
                            - yOffset + labelLineHeight, limitLinePaint);
                } else if (position == LimitMarker.LabelPosition.RIGHT_BOTTOM) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPortHandler.contentRight() - xOffset, pts[1]
                            + yOffset, limitLinePaint);
                } else if (position == LimitMarker.LabelPosition.LEFT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPortHandler.contentLeft() + xOffset, pts[1]
                            - yOffset + labelLineHeight, limitLinePaint);
                } else {
                    // Any other position value is drawn left-aligned below the line, starting from
                    // offsetLeft.
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPortHandler.offsetLeft() + xOffset, pts[1]
                            + yOffset, limitLinePaint);
                }
            }

            c.restoreToCount(clipRestoreCount);
        }
    }
}
