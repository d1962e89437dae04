/*
 * Declares the profile feature's repository interface, which has no members.
 */
package org.mimedex.monitoramento.app.feature.profile.domain.repository

interface ProfileRepository
