package common

/** A view model that products screens bind through their generic path (bindRawGeneric) instead of the BaseViewModel one. */
interface GenericViewModel
