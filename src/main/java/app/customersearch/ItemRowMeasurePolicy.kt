package app.customersearch

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Places the four children of an item row the way the row's constraints describe them:
 * the image at the start, centred vertically; the name column from 16 dp after the image up to the
 * price column, at full height; the price column 16 dp from the end, centred vertically; the
 * divider along the bottom from the name column's start to the end.
 * (Stands in for the row's ConstraintLayout: constraintlayout-compose is not on the class path.)
 */
class ItemRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val gap = 16.dp.roundToPx()
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val image = measurables[0].measure(loose)
        val price = measurables[2].measure(loose)
        val nameStart = image.width + gap
        val nameWidth = (width - nameStart - price.width - gap).coerceAtLeast(0)
        val name = measurables[1].measure(Constraints.fixed(nameWidth, height))
        val dividerWidth = (width - nameStart).coerceAtLeast(0)
        val divider = measurables[3].measure(Constraints(dividerWidth, dividerWidth, 0, height))
        return layout(width, height) {
            image.place(0, (height - image.height) / 2)
            name.place(nameStart, 0)
            price.place(width - gap - price.width, (height - price.height) / 2)
            divider.place(nameStart, height - divider.height)
        }
    }
}
