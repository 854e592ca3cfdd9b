package com.welnolin.idcheckio.sdk.module.ui.command

/** Key of a registered [Command]. */
interface IEnumCommand
