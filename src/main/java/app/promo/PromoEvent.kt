/*
 * Describes promotion analytics events as a sealed hierarchy in which each leaf data class fixes
 * its event name through its parent's constructor. Each leaf's params getter returns a lambda with
 * a ParamsBuilder receiver that writes its fields. Banner and coupon events always write
 * promotion_id and screen_name. List-based events also write index and list_size, while the banner
 * story CTA events carry only the first two keys. Coupon position fields are nullable, and a null
 * value omits its key.
 */
package app.promo

import app.analytics.ParamsBuilder

/**
 * Описание коммерческих событий, связанных с баннерами и купонами.
 */
sealed class PromoEvent(
    val eventName: String,
    private val defaultParams: ParamsBuilder.() -> Unit = {}
) {
    // Subtypes implement this as a getter, so each read builds a new lambda over the event's
    // current fields; the caller must invoke it on a ParamsBuilder for any value to be written.
    abstract val params: ParamsBuilder.() -> Unit

    // The empty companion lets extension members be declared on PromoEvent.Companion.
    companion object {}

    /**
     * События баннеров.
     */
    sealed class BannerEvent(eventName: String) : PromoEvent(eventName) {

        /**
         * Written as promotion_id by each banner subtype's params.
         */
        abstract val id: String
        /**
         * Written as screen_name by each banner subtype's params.
         */
        abstract val screenName: String

        // -- Баннеры на странице.
        sealed class BannerPreviewEvent(eventName: String) : BannerEvent(eventName) {

            /**
             * Written as the index key; no range check is made against listSize.
             */
            abstract val positionInList: Long
            /**
             * Written as the list_size key alongside index.
             */
            abstract val listSize: Long

            /**
             * View, Click and Dismiss share these four keys, so only eventName distinguishes them
             * in the output.
             */
            override val params: ParamsBuilder.() -> Unit
                get() = {
                    putString("promotion_id", id)
                    putString("screen_name", screenName)
                    putInt("index", positionInList)
                    putInt("list_size", listSize)
                }

            // Просмотр баннера.
            data class View(
                override val id: String,
                override val screenName: String,
                override val positionInList: Long,
                override val listSize: Long
            ) : BannerPreviewEvent("banner_preview_view")

            // Нажатие на баннер.
            data class Click(
                override val id: String,
                override val screenName: String,
                override val positionInList: Long,
                override val listSize: Long
            ) : BannerPreviewEvent("banner_preview_click")

            // Закрытие баннера.
            data class Dismiss(
                override val id: String,
                override val screenName: String,
                override val positionInList: Long,
                override val listSize: Long
            ) : BannerPreviewEvent("banner_preview_dismiss")
        }

        // -- Баннер-сториз.
        sealed class BannerStoryEvent(eventName: String) : BannerEvent(eventName) {

            /**
             * Same role as the preview position: written as index.
             */
            abstract val positionInList: Long
            /**
             * Written as list_size; it is not compared with positionInList here.
             */
            abstract val listSize: Long

            /**
             * The keys match the preview events exactly, so story views differ from preview views
             * only by the banner_story_view event name.
             */
            override val params: ParamsBuilder.() -> Unit
                get() = {
                    putString("promotion_id", id)
                    putString("screen_name", screenName)
                    putInt("index", positionInList)
                    putInt("list_size", listSize)
                }

            // Просмотр сториз баннера.
            data class View(
                override val id: String,
                override val screenName: String,
                override val positionInList: Long,
                override val listSize: Long
            ) : BannerStoryEvent("banner_story_view")
        }

        // -- Баннер-CTA в сториз.
        sealed class BannerStoryCtaEvent(eventName: String) : BannerEvent(eventName) {

            /**
             * CTA events have no position fields, so only the two identifying keys are written.
             */
            override val params: ParamsBuilder.() -> Unit
                get() = {
                    putString("promotion_id", id)
                    putString("screen_name", screenName)
                }

            // Нажатие на CTA-кнопку, ведущую к деталям.
            data class MoreInfoClick(
                override val id: String,
                override val screenName: String
            ) : BannerStoryCtaEvent("banner_story_cta_more_info_click")

            // Просмотр CTA-кнопки, ведущей к деталям.
            data class MoreInfoView(
                override val id: String,
                override val screenName: String
            ) : BannerStoryCtaEvent("banner_story_cta_more_info_view")

            // Нажатие на действие сториз.
            data class ActionClick(
                override val id: String,
                override val screenName: String
            ) : BannerStoryCtaEvent("banner_story_cta_action_click")

            // Просмотр действия сториз.
            data class ActionView(
                override val id: String,
                override val screenName: String
            ) : BannerStoryCtaEvent("banner_story_cta_action_view")
        }
    }

    // -- События купонов.
    sealed class CouponEvent(eventName: String) : PromoEvent(eventName) {

        /**
         * Written as promotion_id for every coupon event.
         */
        abstract val id: String
        /**
         * Written as screen_name for every coupon event.
         */
        abstract val screenName: String
        /**
         * Nullable so Activation can be logged outside a list; View and Click narrow both fields
         * to non-null Long. For example, Activation("c1", "cart") writes only promotion_id and
         * screen_name, while Click("c1", "cart", 2, 10) also writes index 2 and list_size 10.
         */
        abstract val positionInList: Long?
        abstract val listSize: Long?

        override val params: ParamsBuilder.() -> Unit
            get() = {
                putString("promotion_id", id)
                putString("screen_name", screenName)
                positionInList?.let { putInt("index", it) }
                listSize?.let { putInt("list_size", it) }
            }

        // Просмотр купона.
        data class View(
            override val id: String,
            override val screenName: String,
            override val positionInList: Long,
            override val listSize: Long
        ) : CouponEvent("coupon_view")

        // Нажатие на купон.
        data class Click(
            override val id: String,
            override val screenName: String,
            override val positionInList: Long,
            override val listSize: Long
        ) : CouponEvent("coupon_click")

        // Активация скидки по купону.
        data class Activation(
            override val id: String,
            override val screenName: String,
            override val positionInList: Long? = null,
            override val listSize: Long? = null
        ) : CouponEvent("coupon_activation")
    }
}
