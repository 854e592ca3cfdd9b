package com.welnolin.idcheckio.ips.common

/*
 * The IPS activity in each screen orientation; the manifest fixes the orientation of each one.
 */
class IpsActivityPortrait : IpsActivityInternal()

class IpsActivityLandscape : IpsActivityInternal()

class IpsActivityReversePortrait : IpsActivityInternal()

class IpsActivityReverseLandscape : IpsActivityInternal()
