/*
 * Retrofit service interface that profileDataModule turns into an implementation through
 * Retrofit.create.
 */
package org.mimedex.monitoramento.app.feature.profile.data.remote.service

interface ProfileService {
}
