package adapters

/** The transition of the update-phone screen: the default one. */
class UpdatePhoneAdapter : BaseAdapter()
