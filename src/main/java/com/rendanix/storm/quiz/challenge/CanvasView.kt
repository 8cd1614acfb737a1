/*
 * Collects every finger stroke into one shared path that each draw paints with a fixed black
 * stroke; delete() empties that path, and path is public, so the draw tests read its bounds
 * directly.
 */
package com.rendanix.storm.quiz.challenge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Free drawing surface: a finger drags a line, delete() clears everything drawn.
 */
class CanvasView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each touch-down starts a new subpath, so earlier strokes stay in the path until
            // delete().
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
        }
        // Every event triggers a redraw, and returning true keeps this view receiving the rest of
        // the gesture.
        invalidate()
        return true
    }

    fun delete() {
        path.reset()
    }
}
