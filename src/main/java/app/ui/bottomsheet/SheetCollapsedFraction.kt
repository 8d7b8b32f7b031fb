package app.ui.bottomsheet

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi

/** How far the sheet has gone from expanded towards collapsed: 0 when expanded, 1 when collapsed. */
@OptIn(ExperimentalMaterialApi::class)
fun sheetCollapsedFraction(state: BottomSheetState): Float =
    state.progress(BottomSheetValue.Expanded, BottomSheetValue.Collapsed)
