/*
 * Binds one take-away dropdown to two views: a spinner block with a title, and a summary row with
 * a label and a price. The constructor fills the spinner from the dropdown's options and stores
 * each pick in selectedOption before firing the optional callback, so that callback can read the
 * new choice. setAmount shows or hides the summary row by price, while setVisible toggles both
 * views together.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.process_order

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

import com.lannoren.appWonByOne.R
import com.lannoren.appmakerstorenative.adapters.TakeAwayDropDownsAdapter
import com.lannoren.appmakerstorenative.data.realm.TADropDown
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption

import java.util.Locale

class DropDownHolder (val topView: View, val spinnerView: View, val taDropDown: TADropDown, val currency: String?, onDropDownSelectedListener: (() -> Unit)?){
    val tvTitle: TextView = spinnerView.findViewById(R.id.tvTitle)
    val spinner: Spinner = spinnerView.findViewById(com.lannoren.appmakerstorenative.R.id.spinner)

    val tvLabel: TextView = topView.findViewById(com.lannoren.appmakerstorenative.R.id.tvLabel)
    val tvAmount: TextView = topView.findViewById(com.lannoren.appmakerstorenative.R.id.tvAmount)

    /**
     * Stays null until the spinner reports its first selection.
     */
    var selectedOption: TADropDownOption? = null

    init{
        setLabel(taDropDown.name)
        // A starting amount of zero keeps the summary row hidden until a price is set.
        setAmount(0f)

        tvTitle.text = taDropDown.name
        val adapter = TakeAwayDropDownsAdapter(currency)
        spinner.adapter = adapter
        adapter.setData(taDropDown.options)

        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes into the adapter's data, which is the options list passed
                // to setData above.
                selectedOption = adapter.getItem(position)
                onDropDownSelectedListener?.invoke()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
    }

    /**
     * Showing makes the summary row visible even when the amount is zero, and a later
     * setAmount(0f) hides it again.
     */
    fun setVisible(visible: Boolean){
        if(visible){
            spinnerView.visibility = View.VISIBLE
            topView.visibility = View.VISIBLE
        } else {
            spinnerView.visibility = View.GONE
            topView.visibility = View.GONE
        }
    }

    fun setLabel(label: String){
        tvLabel.text = "$label:"
    }

    fun setAmount(price: Float){
        // Only an exact 0f hides the row. For example, 4.5 with currency "EUR" shows "4.50 EUR",
        // and Locale.US keeps the decimal point as a dot.
        if(price == 0f){
            topView.visibility = View.GONE
        } else {
            topView.visibility = View.VISIBLE
            tvAmount.text = String.format(Locale.US, "%.2f %s", price, currency)
        }
    }
}
