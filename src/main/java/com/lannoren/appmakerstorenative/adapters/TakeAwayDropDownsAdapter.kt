/*
 * Feeds a Spinner from a replaceable option list and builds each row's text from the option and
 * the currency given to the constructor.
 */
package com.lannoren.appmakerstorenative.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.lannoren.appmakerstorenative.data.realm.TADropDownOption

import java.util.Locale

/**
 * Options of a take-away drop-down for a Spinner: a row shows the option's name, and its price when
 * not zero.
 */
class TakeAwayDropDownsAdapter(val currency: String?) : BaseAdapter() {
    private var options: List<TADropDownOption> = emptyList()

    fun setData(options: List<TADropDownOption>?) {
        // A null list is stored as empty, so the spinner shows no rows instead of failing;
        // notifyDataSetChanged makes it redraw.
        this.options = options ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getCount() = options.size

    override fun getItem(position: Int) = options[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given; the cast below holds because the platform's
        // simple_spinner_item layout is a single TextView.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_item, parent, false)
        // A price of exactly 0f shows the name alone; otherwise Locale.US fixes the decimal point
        // and two decimals, so Large at 1.25 with EUR reads Large 1.25 EUR.
        val option = options[position]
        (view as TextView).text = if (option.price == 0f) option.name
            else String.format(Locale.US, "%s %.2f %s", option.name, option.price, currency)
        return view
    }
}
