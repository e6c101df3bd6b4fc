/*
 * Binds a city list row and, when the row is tapped, returns that city's address to the hosting
 * activity as its result and closes it.
 */
package app.address

import android.app.Activity
import android.content.Intent
import android.view.View
import city.CityItem
import databinding.ItemCityBinding

class CityViewHolder(private val binding: ItemCityBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: BaseViewHolder.Item?, position: Int) {
        val data = item?.data
        // A null item or non-CityItem data gives a null city, so the name stays blank and a tap
        // returns a null address.
        val city = data as? CityItem
        binding.cityName.text = city?.address?.cityName
        binding.root.setOnClickListener { onItemClick(binding, city, it) }
    }

    private fun onItemClick(binding: ItemCityBinding, city: CityItem?, v: View) {
        // Only an Activity context can carry a result; with any other context the tap does
        // nothing.
        val activity = binding.root.context as? Activity ?: return
        val intent = Intent()
        intent.putExtra("result_city_data", city?.address)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
