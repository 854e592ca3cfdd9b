/*
 * Declares an empty class with no constructor, fields or methods.
 */
package com.webank.repo.savings.usecase

class FileDownloaderUseCase
