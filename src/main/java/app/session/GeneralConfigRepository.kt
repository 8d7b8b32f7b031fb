/*
 * Takes a CouponFeatureConfig at construction but declares no members that use it.
 */
package app.session

import remoteconfig.CouponFeatureConfig

class GeneralConfigRepository(private val generalConfigApi: CouponFeatureConfig) {



}
