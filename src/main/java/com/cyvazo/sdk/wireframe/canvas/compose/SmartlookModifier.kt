package com.cyvazo.sdk.wireframe.canvas.compose

import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.node.DelegatableNode
import com.cyvazo.sdk.common.utils.extensions.get
import drawing.DrawingModifier
import drawscope.ContentDrawingScope
import java.lang.reflect.Method

internal data class SmartlookModifier(
    val id: String?,
    val isSensitive: Boolean?
) : DrawingModifier {

    private companion object {

        /**
         * Looked up once per class load. If the class or method is absent, this is null and both
         * draw-node lookups return null instead of throwing.
         */
        val nextDrawNodeMethod: Method? =
            try {
                Class.forName("androidx.compose.ui.node.LayoutNodeDrawScopeKt").getDeclaredMethod(
                    "nextDrawNode", DelegatableNode::class.java
                )
            } catch (_: ReflectiveOperationException) {
                null
            }

        init {
            nextDrawNodeMethod?.let {
                it.isAccessible = true
            }
        }
    }

    override fun draw(drawScope: ContentDrawingScope) {
        // 1. get Canvas object from DrawScope
        val canvas = try {
            drawScope["canvasDrawScope"]
                ?.get("drawParams")
                ?.get("canvas")
                ?.get("internalCanvas") as Canvas?
        } catch (e: NoSuchFieldException) {
            null
        }

        // ensure we're in valid canvas
        // act as expected for other non-captured canvas
        if (canvas !is ComposeCanvas) {
            drawScope.drawContent()
            return
        }

        // 2a. get the container view through the onDraw of the next draw node
        val view = try {
            // Each fallback runs only when the step before it throws NoSuchFieldException. A null
            // result does not move on to the next strategy.
            recentApiGetViewFromDrawScope(drawScope)
        } catch (e: NoSuchFieldException) {
            // 2b. get the container view through the element of the next draw node
            try {
                previousApiGetViewFromDrawScope(drawScope)
            } catch (e: NoSuchFieldException) {
                // 2c. get the container view through the draw entity chain as fallback
                try {
                    drawScope["drawEntity"]
                        ?.get("next")
                        ?.get("modifier")?.get("onDraw")?.get("this\$0") as ViewGroup?
                } catch (e: NoSuchFieldException) {
                    null
                }
            }
        }?.getChildAt(0)

        // 3. Process data
        if (view != null) {
            // In this branch the content is not drawn through drawContent.
            canvas.addView(view, this)
        } else {
            // the draw entity is only consulted when the draw node field is missing
            val name = try {
                getDrawNode(drawScope)?.toString()
            } catch (e: NoSuchFieldException) {
                try {
                    getDrawEntity(drawScope)?.toString()
                } catch (e: NoSuchFieldException) {
                    null
                }
            }
            canvas.startModifier(this, name ?: "_unknown")

            // Drawing happens between startModifier and endModifier so the content is attributed
            // to this modifier. The two calls must stay paired.
            drawScope.drawContent()

            canvas.endModifier()
        }
    }

    @Throws(NoSuchFieldException::class)
    private fun recentApiGetViewFromDrawScope(drawScope: ContentDrawingScope): ViewGroup? =
        getDrawNode(drawScope)?.let {
            nextDrawNodeMethod?.invoke(null, it)
        }?.get("onDraw")?.get("this\$0") as ViewGroup?

    @Throws(NoSuchFieldException::class)
    private fun previousApiGetViewFromDrawScope(drawScope: ContentDrawingScope): ViewGroup? =
        getDrawNode(drawScope)?.let {
            nextDrawNodeMethod?.invoke(null, it)
        }?.get("element")?.get("onDraw")?.get("this\$0") as ViewGroup?

    @Throws(NoSuchFieldException::class)
    private fun getDrawNode(drawScope: ContentDrawingScope): Any? =
        drawScope["drawNode"]

    @Throws(NoSuchFieldException::class)
    private fun getDrawEntity(drawScope: ContentDrawingScope): Any? =
        drawScope["drawEntity"]
}
