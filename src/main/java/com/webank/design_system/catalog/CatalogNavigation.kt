/*
 * Declares a singleton object that currently has no members.
 */
package com.webank.design_system.catalog

object CatalogNavigation {

}
