package im

import adapters.BaseAdapter

/** The screen transition of the simple PIN screen: the default one. */
class InsertPinSimpleAdapter : BaseAdapter()
