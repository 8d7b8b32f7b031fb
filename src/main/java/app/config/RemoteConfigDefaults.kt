package app.config

/**
 * The values Remote Config hands out for keys that have no fetched value: one entry for every key
 * the config APIs in remoteconfig read. Objects and lists are JSON text, as those APIs parse them.
 */
object RemoteConfigDefaults {
    val DEFAULTS: Map<String, Any> = mapOf(
        "FeatureFlag_RefreshTokenControlledEndpoint" to false,
        "FeatureFlag_Log_Access_Token_In_Refresh_Token" to false,
        "FeatureFlag_JalneVel" to true,
        "FeatureFlag_Points_Accumulator" to true,
        "CouponCarrousel_Length" to 10L,
        "GarriLiaConfig" to """{"gameEnabled":true,"canRedeem":true,"canRegister":true,"showTooltip":true,"showSnowglobeEffect":false}""",
        "GarriLia_Forbidden_Stores" to "[]",
        "QualaVikConfig" to """{"isEnabled":true,"canRegister":true}""",
        "Link_Winter_Prize_Draw_Info" to "",
        "Link_GarriLia_Info" to "",
        "Link_GarriLia_Recipes" to "",
        "Coachmark_ChooseStore" to """[{"title":"Escolhe a tua loja para veres os preços e as ofertas certas.","image":"","durationInSeconds":5}]""",
        "Coachmark_Benefits" to """[{"title":"Aqui encontras todos os teus cupões.","image":"","durationInSeconds":5}]""",
        "Coachmark_Home" to """[{"title":"Aqui vês as ofertas e novidades do dia.","image":"","durationInSeconds":5}]""",
        "Coachmark_ShoppingList" to """[{"title":"Cria listas e leva-as contigo à loja.","image":"","durationInSeconds":5}]""",
    )
}
