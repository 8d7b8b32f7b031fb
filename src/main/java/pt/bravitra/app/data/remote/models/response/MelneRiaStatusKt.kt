/*
 * Extension checks on LoyaltyCard.MelneRiaStatus: isOwner matches both Owner values, and
 * isOwnerOrApproved also accepts Approved.
 */
package pt.bravitra.app.data.remote.models.response

fun LoyaltyCard.MelneRiaStatus.isOwnerOrApproved(): Boolean {
    return isOwner() || this == LoyaltyCard.MelneRiaStatus.Approved
}

fun LoyaltyCard.MelneRiaStatus.isOwner(): Boolean {
    return this == LoyaltyCard.MelneRiaStatus.OwnerWithRequests
            || this == LoyaltyCard.MelneRiaStatus.OwnerNoRequests
}
