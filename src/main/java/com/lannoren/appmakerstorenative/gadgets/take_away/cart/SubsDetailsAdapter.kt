/*
 * Binds cart items to item_subs_details rows and edits their quantities in place: a button tap
 * changes the shared OrderItem, redraws the list and asks the callback to recompute totals.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.OrderItem

/**
 * Product rows of the subscription details screen: name, quantity, + and -.
 */
class SubsDetailsAdapter(var cartItems: List<CartItem>, private val callback: CartCallback) : BaseAdapter() {

    /**
     * This adapter reads only orderItem; the other fields travel with the row for whoever owns the
     * list.
     */
    class CartItem(val type: Int, val orderItem: OrderItem, val gadgetId: Long, val productId: Long, val available: Boolean)

    interface CartCallback {
        fun recalculate()
        fun onCartItemRemoved(cartItem: CartItem)
        fun onRemoveAllUnavailable()
    }

    override fun getCount() = cartItems.size

    override fun getItem(position: Int) = cartItems[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_subs_details, parent, false)
        val orderItem = cartItems[position].orderItem
        view.findViewById<TextView>(R.id.tvName).text = orderItem.product?.name
        view.findViewById<TextView>(R.id.tvQuantity).text = orderItem.quantity.toString()
        view.findViewById<View>(R.id.btnPlus).setOnClickListener { changeQuantity(orderItem, 1) }
        view.findViewById<View>(R.id.btnMinus).setOnClickListener {
            // Minus does nothing at quantity 1, so this button cannot take a quantity below one.
            if (orderItem.quantity > 1) changeQuantity(orderItem, -1)
        }
        return view
    }

    /**
     * Changes the OrderItem that the caller also holds, so recalculate sees the new value; a
     * quantity of 1 plus one tap becomes 2, which doubles that line in the total.
     */
    private fun changeQuantity(orderItem: OrderItem, delta: Int) {
        orderItem.quantity += delta
        notifyDataSetChanged()
        callback.recalculate()
    }
}
