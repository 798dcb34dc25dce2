/*
 * Robolectric test of DropDownHolder: it inflates the spinner row and the amount row into a real
 * Activity, then checks the labels, the adapter's formatted rows, the reported selection, the
 * amount display and the hiding of both rows.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.TakeAwayDropDownsAdapter
import com.lannoren.appmakerstorenative.data.realm.TADropDown
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DropDownHolderTest {

    @Test
    fun showsTheDropDownAndReportsTheChosenOption() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity)
        activity.setContentView(root)
        val spinnerView = activity.layoutInflater.inflate(R.layout.item_take_away_drop_down, root, false)
        val topView = activity.layoutInflater.inflate(R.layout.item_take_away_drop_down_amount, root, false)
        root.addView(topView)
        root.addView(spinnerView)
        val options = listOf(TADropDownOption("Small", 0f), TADropDownOption("Large", 1.25f))
        var selections = 0

        // The callback only counts selections, so the test checks that it fired, not how often.
        val holder = DropDownHolder(topView, spinnerView, TADropDown("Size", options), "EUR") { selections++ }

        assertEquals("Size:", holder.tvLabel.text.toString())
        assertEquals("Size", holder.tvTitle.text.toString())
        // Before any amount is set, the amount row starts hidden.
        assertEquals(View.GONE, topView.visibility)
        val adapter = holder.spinner.adapter as TakeAwayDropDownsAdapter
        assertEquals(2, adapter.count)
        val largeRow = adapter.getView(1, null, holder.spinner) as TextView
        // Price 1.25 with currency EUR formats as Large 1.25 EUR.
        assertEquals("Large 1.25 EUR", largeRow.text.toString())

        holder.spinner.setSelection(1)
        // Spinner selection events are posted, so the main looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(options[1], holder.selectedOption)
        assertEquals(true, selections > 0)

        holder.setAmount(3.5f)
        // An amount of 3.5 is shown with two decimals and the currency, and it reveals the amount
        // row.
        assertEquals("3.50 EUR", holder.tvAmount.text.toString())
        assertEquals(View.VISIBLE, topView.visibility)

        // Hiding the holder hides both rows.
        holder.setVisible(false)
        assertEquals(View.GONE, topView.visibility)
        assertEquals(View.GONE, spinnerView.visibility)
    }
}
