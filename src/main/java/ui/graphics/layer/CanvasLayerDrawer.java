/*
 * Renders a caller's draw block into an offscreen LayerBitmap that is kept between calls, then
 * paints that cached bitmap onto another DrawTarget. draw creates the bitmap and its DrawCanvas
 * again only when needed, points the single shared CanvasScope at that canvas while the block
 * runs, and then puts back the scope's earlier parameters. drawCachedImage reads the bitmap and
 * the size stored by the last draw, so draw must run before it.
 */
package ui.graphics.layer;

import drawing.CanvasScope;
import drawing.DrawTarget;

import functions.UnaryFunction;

import graphics.BitmapConfig;
import graphics.BlendStyle;
import graphics.ColorFilterSpec;
import graphics.ColorValue;
import graphics.DrawCanvas;
import graphics.DrawCanvases;
import graphics.LayerBitmap;
import graphics.LayerBitmaps;

import unit.Direction;
import unit.PixelSize;
import unit.PixelSizes;
import unit.ScreenDensity;

public final class CanvasLayerDrawer {

    private DrawCanvas cachedCanvas;
    private LayerBitmap cachedLayer;
    private ScreenDensity density;
    private Direction layoutDirection;
    /**
     * Size stored by the last draw, packed into a long; drawCachedImage passes it on when painting
     * the cached layer.
     */
    private long size = PixelSize.Companion.zero();
    /**
     * Strategy the cached layer was built with; a different one passed to draw forces a new layer.
     */
    private int compositingStrategy = BitmapConfig.Companion.defaultConfig();
    /**
     * One scope reused by every draw call; its params are swapped in around the block and then
     * restored.
     */
    private final CanvasScope drawScope;

    public CanvasLayerDrawer() {
        Direction defaultDirection = Direction.Ltr;
        this.layoutDirection  = defaultDirection;
        drawScope = new CanvasScope();
    }

    private final void drawContent(DrawTarget target) {
        // Called at the start of every draw, before the caller's block, on a bitmap that may be
        // reused; it fills using the clear blend style.
        DrawTarget.fillRectDefault(target, ColorValue.Companion.defaultColor(), 0L, 0L, 0.0F, null, null, BlendStyle.Companion.clear(), 62, null);
    }

    public final void draw(int compositionStrategy,long size ,
                     ScreenDensity density,
                     Direction layoutDirection,
                     UnaryFunction drawBlock) {
        LayerBitmap newLayer;
        this.density = density;
        this.layoutDirection = layoutDirection;
        LayerBitmap layer = this.cachedLayer;
        DrawCanvas canvas = this.cachedCanvas;
        // Recreate the cached layer when it is missing, too small or uses another strategy
        if (layer == null || canvas == null || PixelSize.width(size) > layer.getWidth() || PixelSize.height(size) > layer.getHeight() || !BitmapConfig.isSame(this.compositingStrategy, compositionStrategy)) {
           // Example: a cached 100x100 layer and a 120x80 request fail the width test, so a new
           // 120x80 layer replaces it; an 80x80 request keeps the 100x100 layer.
           newLayer = LayerBitmaps.createDefault(PixelSize.width(size), PixelSize.height(size), compositionStrategy, false, null, 24, null);
           LayerBitmap createdLayer = newLayer;
            DrawCanvas createdCanvas = DrawCanvases.forBitmap(createdLayer);
            layer = createdLayer;
            this.cachedLayer = layer;
            this.cachedCanvas = createdCanvas;
            this.compositingStrategy = compositionStrategy;
            canvas = createdCanvas;
        }
        LayerBitmap targetLayer = layer;
        DrawCanvas targetCanvas = canvas;
        // Stored after any new layer is made, so it can be smaller than a reused layer;
        // drawCachedImage uses this value, not the layer's dimensions.
        this.size = size;
        CanvasScope drawScope = this.drawScope;
        long canvasSize = PixelSizes.toSize(size);
        // The scope's current density, direction, canvas and size are saved here so they can be
        // put back once the block has finished.
        CanvasScope.Params previousParams = drawScope.getParams();
        ScreenDensity previousDensity = previousParams.getDensity();
        Direction previousLayoutDirection = previousParams.getDirection();
        DrawCanvas previousCanvas = previousParams.getCanvas();
        long previousSize = previousParams.getSize();
        CanvasScope.Params params = drawScope.getParams();
        params.setDensity(density);
        params.setDirection(layoutDirection);
        params.setCanvas(canvas);
        params.setSize(canvasSize);
        // save and restore bracket the fill and the block, so canvas state the block changes does
        // not carry into the next draw on this canvas.
        targetCanvas.save();
        drawContent(drawScope);
        drawBlock.invoke(drawScope);
        targetCanvas.restore();
        CanvasScope.Params restoredParams = drawScope.getParams();
        restoredParams.setDensity(previousDensity);
        restoredParams.setDirection(previousLayoutDirection);
        restoredParams.setCanvas(previousCanvas);
        restoredParams.setSize(previousSize);
        targetLayer.prepare();
    }

    /**
     * Paints the layer from the last draw at the given alpha and color filter, using the stored
     * size.
     */
    public final void drawCachedImage(DrawTarget target , float alpha, ColorFilterSpec colorFilter) {
        LayerBitmap cachedLayer = this.cachedLayer;
        if (cachedLayer != null) {

            DrawTarget.drawBitmapDefault(target, cachedLayer, 0L, this.size, 0L, 0L, alpha, null, colorFilter, 0, 0, 858, null);
        } else {
            // Reached when draw has never run, since no layer exists until then.
            throw new IllegalStateException("drawCachedImage must be invoked first before attempting to draw the result into another destination".toString());
        }
    }

    /**
     * Null until the first call to draw.
     */
    public final LayerBitmap getCachedLayer() {
        return this.cachedLayer;
    }
}
