package app.designsystem.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer as libraryShimmer
import com.valentinilk.shimmer.ShimmerBounds as LibraryShimmerBounds
import com.valentinilk.shimmer.rememberShimmer as rememberLibraryShimmer

/** The area a shimmer sweeps: the component it is drawn on. */
object ShimmerBounds {
    val Component: LibraryShimmerBounds = LibraryShimmerBounds.View
}

/** A shimmer in the app's shimmer theme. */
@Composable
fun rememberShimmer(bounds: LibraryShimmerBounds): Shimmer = rememberLibraryShimmer(bounds, AppTheme.shimmerTheme)

/** Whether placeholders shimmer: only while [visible]. */
@Composable
fun rememberShimmerVisibility(visible: Boolean): Boolean = remember(visible) { visible }

/** Draws [shimmer] over this element while [visible]. */
@Composable
fun Modifier.shimmer(visible: Boolean, shimmer: Shimmer): Modifier = if (visible) libraryShimmer(shimmer) else this
