/*
 * Loops through drawable resource ids at a fixed interval and draws the current frame as a
 * pixel-sharp image scaled by an integer factor.
 */
package net.midaza.butterscotch.android.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun FrameAnimationImage(frames: List<Int>, frameMillis: Long, contentDescription: String, width: Int, height: Int, scale: Int) {
    // The index state survives a change of frames or frameMillis, and only the loop restarts, so a
    // new list starts from the old index.
    val frame by produceState(0, frames, frameMillis) {
        while (true) {
            delay(frameMillis)
            // With 4 frames every 100 ms the index runs 0, 1, 2, 3, 0, so a full cycle takes 400
            // ms.
            value = (value + 1) % frames.size
        }
    }
    // The second modulo keeps a kept index inside a shorter new list, and FilterQuality.None stops
    // scaled pixels from blurring, so 16 by 16 at scale 3 shows as 48 by 48 dp.
    Image(
        ImageBitmap.imageResource(frames[frame % frames.size]),
        contentDescription,
        Modifier.size((width * scale).dp, (height * scale).dp),
        filterQuality = FilterQuality.None,
    )
}
