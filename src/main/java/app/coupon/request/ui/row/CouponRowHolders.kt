/*
 * Holds the view holder for coupon list rows, which must be created through a CouponRowHolders
 * instance because it is inner. bind(entity) loads the image with its progress bar and sets the
 * name and a quantity text. It also installs a click listener that hands the coupon to the action
 * callback. bind(entity, position) does nothing.
 */
package app.coupon.request.ui.row

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponEnum
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPlural
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class CouponRowHolders {
    inner class CouponViewHolder(
        private val rowView: View,
        val action: ( CCCoupon ) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<CCCoupon> {

        private val title = rowView.findViewById<TextView>(R.id.tvTitle)
        private val description = rowView.findViewById<TextView>(R.id.tvDescription)
        private val image = rowView.findViewById<ImageView>(R.id.ivImg)
        private val progressBar = rowView.findViewById<ProgressBar>(R.id.pbImg)

        override fun bind(entity: CCCoupon) {

            MAppImageLoader.load( image, progressBar, entity.image )
            title.text = entity.name

            // Uses the same quantity rule as the request form, left times typeCant; for example
            // left 2 and typeCant 4 give 8 plus the pluralised unit, and other types count
            // coupons.
            val cantidad : Int = (entity.left*entity.typeCant)
            val txtCantidad = when (entity.type) {
                CCCouponEnum.DAY.type -> "$cantidad ${cantidad.mSingularOrPlural("día")}"
                CCCouponEnum.TIME.type -> "$cantidad ${cantidad.mSingularOrPlural("hora")}"
                CCCouponEnum.HALF_DAY.type -> if (cantidad == 0 ) "0 día" else "½ día"
                else -> "$cantidad ${cantidad.mSingularOrPlural("cupon","es")}"
            }

            description.text = txtCantidad

            // A new listener on each bind keeps a recycled row pointing at the coupon it currently
            // shows.
            rowView.setOnClickListener( CouponClickListener( this, entity ) )
        }
        override fun bind(entity: CCCoupon, position: Int) {
        }
    }
}
