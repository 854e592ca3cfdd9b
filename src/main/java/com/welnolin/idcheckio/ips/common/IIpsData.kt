/*
 * Exposes the folder UID, optional external token and customization of one IPS session.
 */
package com.welnolin.idcheckio.ips.common

import com.welnolin.idcheckio.sdk.bean.IpsCustomization

interface IIpsData {

    val folderUid: String

    val externalToken: String?

    val ipsCustomization: IpsCustomization

}
