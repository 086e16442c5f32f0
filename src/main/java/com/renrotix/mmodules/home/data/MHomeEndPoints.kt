package com.renrotix.mmodules.home.data

/**
 * The home's own endpoints; [MHomeRepository] builds the service and calls none of them yet.
 */
interface MHomeEndPoints
