package listeners

import coil.request.ImageRequest

/** Follows the loading of a product's picture: the image bindings hand it to the image request. */
interface ProductState : ImageRequest.Listener
