/*
 * Receives the ids returned for a batch of uploaded identification images, writes each one into
 * the activity's current record, and then continues to payPackage. The activity's type picks the
 * record: 3 uses personalBO, and any other value uses institutionBO. Ids are matched to slots only
 * by their order, so the uploaded files must be listed in the same slot order used here. An upload
 * error ends the flow with a retry toast and does not reach payment.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.identify.bean.IdentifyBO;
import com.ixveno.light.identify.bean.IdentifyImageBO;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;

import java.util.List;

public final class ImageUploadCallback
implements FileListCallback {

    @Override
    public void onError(Throwable th) {
        // The loading indicator is dismissed here because the upload sequence stops on error and
        // nothing later would hide it.
        this.activity.dismissLoading();
        this.activity.showToast("提交失败，请重试", false);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSuccess(List<Integer> list) {
        // A null id list skips slot filling but still falls through to payPackage below.
        if (list != null) {
            // Each uploaded id goes to the first image slot that has no id yet
            for (int intValue : list) {
                // Personal order: holding certificate first, then the front and back images when
                // card type is 1, then the image from hasAuthPhoto. Example with card type 1 and
                // all slots at 0: ids [5, 6, 7] give certificate 5, front 6 and back 7.
                if (this.activity.type == 3) {
                    IdentifyBO identifyBO = this.activity.personalBO;
                    if (identifyBO != null) {
                        IdentifyImageBO holding_certificate = identifyBO.getHolding_certificate();
                        // Slots whose id is already non-zero are skipped, so an image that got its
                        // id from an earlier upload keeps it.
                        if (holding_certificate != null && holding_certificate.getId() == 0) {
                            IdentifyBO identifyBO2 = this.activity.personalBO;
                            if (identifyBO2 != null) {
                                IdentifyImageBO holding_certificate2 = identifyBO2.getHolding_certificate();
                                if (holding_certificate2 != null) {
                                    holding_certificate2.setId(intValue);
                                }
                            }
                            continue;
                        }
                    }
                    IdentifyBO identifyBO3 = this.activity.personalBO;
                    // Front and back images are considered only for card type 1; for other card
                    // types, ids go straight from the holding certificate to the hasAuthPhoto
                    // image.
                    if (identifyBO3 != null && identifyBO3.getCard_type() == 1) {
                        IdentifyBO identifyBO4 = this.activity.personalBO;
                        if (identifyBO4 != null) {
                            IdentifyImageBO positive_img = identifyBO4.getPositive_img();
                            if (positive_img != null && positive_img.getId() == 0) {
                                IdentifyBO identifyBO5 = this.activity.personalBO;
                                if (identifyBO5 != null) {
                                    IdentifyImageBO positive_img2 = identifyBO5.getPositive_img();
                                    if (positive_img2 != null) {
                                        positive_img2.setId(intValue);
                                    }
                                }
                                continue;
                            }
                        }
                    }
                    IdentifyBO identifyBO6 = this.activity.personalBO;
                    if (identifyBO6 != null && identifyBO6.getCard_type() == 1) {
                        IdentifyBO identifyBO7 = this.activity.personalBO;
                        if (identifyBO7 != null) {
                            IdentifyImageBO back_img = identifyBO7.getBack_img();
                            if (back_img != null && back_img.getId() == 0) {
                                IdentifyBO identifyBO8 = this.activity.personalBO;
                                if (identifyBO8 != null) {
                                    IdentifyImageBO back_img2 = identifyBO8.getBack_img();
                                    if (back_img2 != null) {
                                        back_img2.setId(intValue);
                                    }
                                }
                                continue;
                            }
                        }
                    }
                    // Fallback for an id that matched no earlier free slot. The image returned by
                    // hasAuthPhoto, if any, receives the id without the id-0 check the other slots
                    // use.
                    IdentifyBO identifyBO9 = this.activity.personalBO;
                    if (identifyBO9 != null) {
                        IdentifyImageBO hasAuthPhoto = identifyBO9.hasAuthPhoto();
                        if (hasAuthPhoto != null) {
                            hasAuthPhoto.setId(intValue);
                        }
                    }
                } else {
                    // Institution order: business license, then attorney, then holding
                    // certificate. Example: ids [11, 12] with all three slots at 0 give license 11
                    // and attorney 12, and the certificate stays at 0.
                    IdentifyBO identifyBO10 = this.activity.institutionBO;
                    if (identifyBO10 != null) {
                        IdentifyImageBO business_license = identifyBO10.getBusiness_license();
                        if (business_license != null && business_license.getId() == 0) {
                            IdentifyBO identifyBO11 = this.activity.institutionBO;
                            if (identifyBO11 != null) {
                                IdentifyImageBO business_license2 = identifyBO11.getBusiness_license();
                                if (business_license2 != null) {
                                    business_license2.setId(intValue);
                                }
                            }
                            continue;
                        }
                    }
                    IdentifyBO identifyBO12 = this.activity.institutionBO;
                    if (identifyBO12 != null) {
                        IdentifyImageBO attorney = identifyBO12.getAttorney();
                        if (attorney != null && attorney.getId() == 0) {
                            IdentifyBO identifyBO13 = this.activity.institutionBO;
                            if (identifyBO13 != null) {
                                IdentifyImageBO attorney2 = identifyBO13.getAttorney();
                                if (attorney2 != null) {
                                    attorney2.setId(intValue);
                                }
                            }
                            continue;
                        }
                    }
                    // The holding certificate is the last institution slot; once it is set, any
                    // further id is dropped without error.
                    IdentifyBO identifyBO14 = this.activity.institutionBO;
                    if (identifyBO14 != null) {
                        IdentifyImageBO holding_certificate3 = identifyBO14.getHolding_certificate();
                        if (holding_certificate3 != null && holding_certificate3.getId() == 0) {
                            IdentifyBO identifyBO15 = this.activity.institutionBO;
                            if (identifyBO15 != null) {
                                IdentifyImageBO holding_certificate4 = identifyBO15.getHolding_certificate();
                                if (holding_certificate4 != null) {
                                    holding_certificate4.setId(intValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after every success callback, so payment follows the upload whether or not any slot
        // received an id.
        this.activity.payPackage();
    }

    ImageUploadCallback(IdentifyActivity activity) {
        this.activity = activity;
    }

    final IdentifyActivity activity;
}
