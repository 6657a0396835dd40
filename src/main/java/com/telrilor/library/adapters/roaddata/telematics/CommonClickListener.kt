/*
 * Callback through which these adapters hand a tapped row's item to their owner.
 */
package com.telrilor.library.adapters.roaddata.telematics

interface CommonClickListener<T> {
	fun onItemClicked(data: T)
}
