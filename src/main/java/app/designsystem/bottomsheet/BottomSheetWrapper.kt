/*
 * Shows a modal bottom sheet over a full-size scrim in the space the caller gives it. Drag
 * gestures and the isVisible flag both drive one swipeable sheet state: its offset pushes the
 * sheet down from the container's top, and its currentValue fades the scrim in and out. The sheet
 * writes its measured height into shared state that sets the Expanded anchor. isExpanded, which
 * the scrim also reads, decides when a tap outside the sheet collapses it.
 */
package app.designsystem.bottomsheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.AppDimens as Dimens
import androidx.compose.material.BottomSheetScaffoldDefaults
import cafe.adriel.voyager.core.screen.Screen
import pt.bravitra.app.presentation.designsystem.components.bottomSheet.BottomSheetScreen
import app.ui.drawing.AppShapes
import app.designsystem.foundation.AppTheme

/** Muestra un indicador arrastrable (chip) en la parte superior del sheet. */
@Composable
fun DraggableHolder(showIndicator: Boolean = true) {
    // The wrapper passes dismissible as showIndicator, so a sheet that cannot be swiped away shows
    // no chip.
    if (showIndicator) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.handleAreaHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Chip indicador de arrastre (barra)
            Box(
                modifier = Modifier
                    .height(Dimens.handleHeight)
                    .width(Dimens.handleWidth)
                    .clip(RoundedCornerShape(100))
                    .background(AppTheme.colors.neutral.color.copy(alpha = 0.4f))
            )
        }
    } else {
        // Reserva el espacio del indicador cuando está oculto.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.handleSpacerHeight)
        )
    }
}

/**
 * Apila el contenido de fondo y el panel: el fondo ocupa todo el espacio y el
 * panel se coloca desplazado verticalmente según [sheetOffset].
 */
@Composable
private fun ScaffoldStack(
    body: @Composable () -> Unit,
    bottomSheet: @Composable () -> Unit,
    sheetOffset: State<Float>,
) {
    // Body comes first and sheet second, and ScaffoldStackPlacement relies on that order: it takes
    // measurables.first() as the body and measurables[1] as the sheet, and the later child draws
    // on top.
    Layout(
        content = {
            body()
            bottomSheet()
        }
    ) { measurables, constraints ->
        val placeable = measurables.first().measure(constraints)
        // The stack takes the body's size, so the sheet never changes it. The sheet is measured
        // and placed in the placement block, which reads sheetOffset there, so a moving offset
        // re-runs placement rather than recomposition.
        layout(
            placeable.width,
            placeable.height,
            placementBlock = ScaffoldStackPlacement(placeable, measurables, constraints, sheetOffset),
        )
    }
}

// Contenido emergente principal: scrim de fondo y panel arrastrable con handle y contenido.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWrapper(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    dismissible: Boolean = true,
    sheetShape: Shape = AppShapes.bottomSheet,
    sheetElevation: Dp = BottomSheetScaffoldDefaults.SheetElevation,
    sheetBackgroundColor: Color = AppTheme.colors.surfaceContainer.color,
    sheetPeekHeight: Dp = 0.dp,
    onDismiss: (() -> Unit)? = NoOpAction,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    // Estado para trackear si el bottom sheet está expandido o no
    val isExpanded = remember { mutableStateOf(false) }
    // Starts Collapsed. The callback accepts every proposed value by returning true, and uses it
    // only to run onDismiss and keep isExpanded in step.
    val sheetState = rememberDraggableSheetState(
        BottomSheetValue.Collapsed,
        confirmStateChange = { state ->
            if (state == BottomSheetValue.Collapsed) {
                // Al colapsar, ejecutar acción externa y actualizar estado
                onDismiss?.invoke()
                isExpanded.value = false
            } else {
                // Al expandir, actualizar estado interno
                isExpanded.value = true
            }
            true
        }
    )

    // Sincroniza el estado del sheet con la visibilidad solicitada.
    LaunchedEffect(isVisible) {
        // Keyed on isVisible, so it reruns only when the flag changes. Each branch acts only from
        // the opposite settled value, so asking for the current state does nothing.
        if (isVisible && sheetState.currentValue == BottomSheetValue.Collapsed) {
            // isExpanded is set before the animation suspends, so the scrim becomes tappable as
            // soon as opening starts.
            isExpanded.value = true
            sheetState.expand()
        } else if (!isVisible && sheetState.currentValue == BottomSheetValue.Expanded) {
            isExpanded.value = false
            sheetState.collapse()
        }
    }

    // Alpha animado del scrim basado en el estado del sheet
    // (aparece cuando está Expanded).
    val scrimAlpha by animateFloatAsState(
        targetValue = if (sheetState.currentValue == BottomSheetValue.Expanded) 0.6f else 0f,
    )
    // The scrim uses the surface's content colour at the animated alpha, which runs from fully
    // transparent up to 0.6 while Expanded.
    val scrimColor = AppTheme.colors.surface.onColor.copy(alpha = scrimAlpha)

    BoxWithConstraints(modifier = modifier) {
        // Both anchors are measured from the container's maximum height, so the wrapper depends on
        // a bounded incoming height.
        val fullHeight = constraints.maxHeight.toFloat()
        val peekHeightPx = with(LocalDensity.current) { sheetPeekHeight.toPx() }
        // Altura medida del panel; define el anclaje del estado expandido.
        val sheetHeight = remember { mutableStateOf(fullHeight) }
        val scope = rememberCoroutineScope()
        // Anchors are offsets from the top. With fullHeight 2000 px, no peek and an 800 px sheet,
        // Collapsed sits at 2000, just below the bottom edge, and Expanded at 1200, flush with it.
        // Until the sheet is measured, sheetHeight equals fullHeight, so Expanded starts at 0.
        // Equal peek and sheet heights give a single key, which mapOf keeps as Expanded. With
        // resistance null the offset stays between the anchors, and enabled = dismissible turns
        // dragging off for non-dismissible sheets.
        val swipeModifier = Modifier
            .nestedScroll(sheetState.nestedScrollConnection)
            .swipeable(
                state = sheetState,
                anchors = mapOf(
                    fullHeight - peekHeightPx to BottomSheetValue.Collapsed,
                    fullHeight - sheetHeight.value to BottomSheetValue.Expanded,
                ),
                orientation = Orientation.Vertical,
                enabled = dismissible,
                resistance = null,
            )

        // sheetState.offset is passed as a State rather than read here, so only the placement
        // block observes its changes.
        ScaffoldStack(
            body = {
                SheetHeaderContent(
                    scrimColor = scrimColor,
                    isExpanded = isExpanded,
                    dismissible = dismissible,
                    scope = scope,
                    sheetState = sheetState,
                    onDismiss = onDismiss,
                )()
            },
            bottomSheet = {
                SheetBoxContent(
                    modifier = swipeModifier,
                    peekHeight = sheetPeekHeight,
                    sheetHeight = sheetHeight,
                    shape = sheetShape,
                    color = sheetBackgroundColor,
                    elevation = sheetElevation,
                    showIndicator = dismissible,
                    content = sheetContent,
                )()
            },
            sheetOffset = sheetState.offset,
        )
    }
}

/** Envuelve la pantalla para presentarla como bottom sheet. */
fun Screen.toBottomSheetScreen(): Screen = BottomSheetScreen(this)
