/*
 * Handles clicks for several buttons of the NFC reading screen, with the action code fixed at
 * construction choosing what a click does. Action 0 opens the card input screen, 1 stores a fixed
 * sample response on the toolkit singleton and closes the screen with a slide transition, 2
 * behaves like the back button, and any other value starts NFC reading. Every branch wraps its
 * work in the Callback enter/exit pair, with the exit in a finally block.
 */
package de.valvidex.core.ui.emirates;

import android.content.Intent;
import android.view.View;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.util.EidaToolkitManager;

/**
 * One class serves several buttons: each button gets its own instance with a different action code
 * instead of a separate listener class.
 */
public final class EmiratesNfcClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values outside 0 to 2 all fall through to the default branch,
     * which starts reading.
     */
    public final int action;
    /**
     * Activity that every branch acts on; the listener holds a strong reference to it for as long
     * as the listener itself is reachable.
     */
    public final IDnowEmiratesNfcActivity activity;

    public EmiratesNfcClickListener(IDnowEmiratesNfcActivity iDnowEmiratesNfcActivity, int action) {
        this.action = action;
        this.activity = iDnowEmiratesNfcActivity;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals before the switch; the activity local is final, so
        // every branch can use it.
        int i = this.action;
        final IDnowEmiratesNfcActivity activity = this.activity;
        switch (i) {
            case 0: {
                // ENTER is called before the try, so if ENTER itself throws, EXIT is skipped; once
                // the try is entered, EXIT runs whether the action returns or throws.
                Callback.onClick_ENTER(view);
                try {
                    // The new screen is started on top of this one, and unlike action 1 this
                    // activity is not finished here.
                    activity.startActivity(new Intent(activity, IDnowEmiratesCardInputActivity.class));
                    // Returning inside the try still runs the finally block, so EXIT happens after
                    // startActivity has returned.
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 1: {
                Callback.onClick_ENTER(view);
                // The value stored in currentPath is the whole XML document as text, not a
                // location, and it replaces whatever the shared toolkit instance held before; any
                // code that later reads currentPath receives this text.
                try {
                    // Stores a fixed sample verification response instead of reading a card
                    EidaToolkitManager.getInstance().currentPath = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ValidationGatewayResponse xmlns=\"http://www.emiratesid.ae/toolkit\"><Message xml:id=\"message\"><Header><Service>ReadPublicDataNfc</Service><Action>VerifyPublicData</Action><RequestID>1k4Pg8TtiLYFf8ZyZZuoK6R4jvEDlgFbfN22CoV8xQhpM1X+avHhnA==</RequestID><Nonce>sFxMJWKIdKlsf1Gq54fQ606VmP6xHME73JgdqUdFTZQ6EcQ/+AesiA==</Nonce><CorrelationID>7553e541-7dc0-4753-abd6-be54fcd302ee</CorrelationID><CardSerialNumber>83 A9 6B 57 E6 3C 21 94</CardSerialNumber><CardNumber>010000019</CardNumber><IDNumber>78419821000019</IDNumber><Timestamp>2022-02-09T10:00:09</Timestamp><ValidityInterval>180</ValidityInterval></Header><Body xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"PublicDataDataType\"><ResponseStatus>Success</ResponseStatus><PublicData><IdNumber>78419821000019</IdNumber><CardNumber>010000019</CardNumber><NonModifiableData><IdType/><IssueDate>04/08/2021</IssueDate><ExpiryDate>03/08/2023</ExpiryDate><TitleArabic/><FullNameArabic>\u0628\u064a\u0644\u064a,\u062f\u0627\u0631\u0645,\u064a\u0628\u0644,\u0644\u0628\u064a\u0627</FullNameArabic><TitleEnglish/><FullNameEnglish>hjdfhj,ghjj,jkfhjk</FullNameEnglish><Gender>M</Gender><NationalityArabic>\u0627\u0644\u0623\u0631\u062f\u0646\u064a\u0629</NationalityArabic><NationalityEnglish>Jordanian</NationalityEnglish><NationalityCode>JOR</NationalityCode><DateOfBirth>07/06/1982</DateOfBirth><PlaceOfBirthArabic/><PlaceOfBirthEnglish/></NonModifiableData><ModifiableData><OccupationCode>11</OccupationCode><OccupationArabic>\u063a\u064a\u0631 \u0645\u0639\u0631\u0641</OccupationArabic><OccupationEnglish>unknown</OccupationEnglish><FamilyId>1234</FamilyId><OccupationTypeArabic/><OccupationTypeEnglish/><OccupationFieldCode/><CompanyNameArabic/><CompanyNameEnglish/><MaritalStatusCode/><HusbandIdNumber/><SponsorTypeCode/><SponsorUnifiedNumber>11111111</SponsorUnifiedNumber><SponsorName/><ResidencyTypeCode/><ResidencyNumber/><ResidencyExpiryDate/><PassportNumber>N12345</PassportNumber><PassportTypeCode/><PassportCountryCode/><PassportCountryArabic/><PassportCountryEnglish/><PassportIssueDate/><PassportExpiryDate/><QualificationLevelCode/><QualificationLevelArabic/><QualificationLevelEnglish/><DegreeDescriptionArabic/><DegreeDescriptionEnglish/><FieldOfStudyCode/><FieldOfStudyArabic/><FieldOfStudyEnglish/><PlaceOfStudyArabic/><PlaceOfStudyEnglish/><DateOfGraduation/><MotherFullNameArabic/><MotherFullNameEnglish/></ModifiableData><HomeAddress><AddressTypeCode/><LocationCode/><EmiratesCode/><EmiratesDescArabic/><EmiratesDescEnglish/><CityCode/><CityDescArabic/><CityDescEnglish/><StreetArabic/><StreetEnglish/><POBOX/><AreaCode/><AreaDescArabic/><AreaDescEnglish/><BuildingNameArabic/><BuildingNameEnglish/><FlatNo/><ResidentPhoneNumber/><MobilePhoneNumber>971500000000</MobilePhoneNumber><Email>holder@mail.example</Email></HomeAddress><WorkAddress><AddressTypeCode/><LocationCode/><CompanyNameArabic/><CompanyNameEnglish/><EmiratesCode/><EmiratesDescArabic/><EmiratesDescEnglish/><CityCode/><CityDescArabic/><CityDescEnglish/><POBOX/><StreetArabic/><StreetEnglish/><AreaCode/><AreaDescArabic/><AreaDescEnglish/><BuildingNameArabic/><BuildingNameEnglish/><LandPhoneNumber/><MobilePhoneNumber/><Email/></WorkAddress><CardHolderPhoto>/9j/4AAQSkZJRgABAgAAAQABAAD/2wBDAFA3PEY8MlBGQUZaVVBfeMiCeG5uePWvuZHI////////////////////////////////////////////////////2wBDAVVaWnhpeOuCguv/////////////////////////////////////////////////////////////////////////wAARCACaAIIDASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwC3RRTSwFMQ6io95zTiecZ7UDFyKguW+TAHenj71MnAKkn1pAVTRSGlpFE1r98/SrVVbX/WH6VaqWAUUUUAMm/1TfSqBrQl/wBU30rPNNAKei/T+poobov0/qaKYBRRRQBoAgn3pGBJzSKOaUg54piECmnHGetNO6kc80APyPWopx+6NGaGBIwelK4WKuCaXYasCP2p4j4qblWIYPkclumKsh1PQim7KaYgaLgTUlRruTgjIqQHIyKBDZf9U30rPPWtCT/Vt9Kzz1poBW6L9P6mihui/T+tJTAWiiigC8GJNNb7xpeA2RQRnmkAgJFLIQOoye1GKYp3uW7DgUAPRccnrTqTNKKlsoUUtJRQIKUUlFACmmfc5/hp2aKAEflD9Kzz1q90BXtjiqB61SEOb7qfQ/zpKc/+rj/H+dNpiFopKKBl7gUuaSikAkhwh+lRQtwakm/1RqGLrQwROKcKiMgQe9MMzdqmxVy1SZqr5zHvUqPkc07CJqKiZ8CojKwpAWaKrrOe9SLKHGO9OwBI2MVTPWrEnL4qu3WmhMc3+rj/ABptOb/VR/jTaYhaKSigZeopBzQTQIbMMoaigByanYZWmoAGJpMpDCp3E4zTDv54xVsUhXNK4FQb6miXJ5p+wDqacoA6UXGMlGOlQHdjPSrbDNN2A0CKwLYzjNPUZIIFThMU7A9KLgVpATIABVdutXHXMgNU2+8aaBjm/wBUn1P9KbSnmJfYn+lJTJCiiigZeoo3N6H86Tc/+f8A9dAhaZ91qd83tTJMjFJjRIGpC+KjzxxTMnPPNSMn6DcaRZVJ4qPdngk0hQdQaYycygdaTcG5WoNnq1LnaODQInD5p2arBjmpM8UAPXkmqDda0E+7We33qaExf+WY+p/pSCnH/VL9T/SmimIWiiigC9RVfyn9P1pRCx6kCi4WJ6ZNwo+tQkgHCMSfyouMoEUnkDJ+tACg0+PHeolNKGwakoskccUw7qVW6U7cB1pDI1LGnAA9RTgynpSEgUwGMMHim5OaCwJp0SksD2FAiZRhRWc33jWkazX+8aaExT/qh/vH+lIKcf8AUj/eP9KaKoQUUUUgL2aZM+2PHrTjUNx1WojuaS2EgUtKuO3NFzzOantY9qbj1NQzjNw3tVmYjr0pvNSYytNIqShFcilZ8jFJijFMQ5XCikaQtSbaULmgBhbGKtpIrDgYx2qnN94Y+lWYXEi5PDLxn1oewdSbINZ7jDnNXqRlVuoB+tSnYpop/wDLEf7x/pTatNACu1TgZzVd42jPzD8au6ZNhtFFFAi6OahuPvL9KnFQ3A+6azjuaS2LijCgDtVHdm4JPc4q8OlZ2cSfjWhBOV2nFBFSbdy+4pmKkoZtpMU+igQ0Cl6ClAoIzwKAIpV+UH2piMQCB3qw653KPTFVRTQpIuxv5iBu/Q06q1scOR2IqxUy3KWwtJIu9CPypaKQyjRVsxITnFFVzCsOpso3Rkd+1OoqE7FCLOFQBgc/Sqp5cketTyVGKtMlxLa8ikkTdyPvfzpVp3aqJKjFlPIxShs9qtOAU5ANQqBnpSC41QWNSgbMsRz2FSqABwBRgelFguQ4wM469ahkgy+5eAetXcD0FJtHoKYFZECjgU6p9q+g/KjavoPyqLFXIaSp9q+g/KlwPQUWC5BRU+B6CinYOY//2Q==</CardHolderPhoto><HolderSignatureImage>TU0AKgAAAAgACwEAAAMAAAABAPgAAAEBAAMAAAABADAAAAEDAAMAAAABAAQAAAEGAAMAAAABAAAAAAERAAQAAAABAAAApAEVAAMAAAABAAEAAAEWAAMAAAABADAAAAEXAAQAAAABAAABRwEaAAUAAAABAAAAlAEbAAUAAAABAAAAnAEoAAMAAAABAAIAAAAAAAAAAAAAASwAAAABAAABLAAAAAEyW1MhRLvpJfnaoGX87LRlIJSzsoMlhrwRiQz6ggQNLBAvggiti1CBEkFPawgRCxfggiWDXoIioekCI/CCI2R6LonX1CCJgZHwgWE1S4QRCCYILCO/P/wginIMFSC0q9ekQyQJQglSVes4oQRoQIK6CCqCI611pHDBAklSVLS+qRHMECQVJJf1pQmEEElQVLr6wRZcEla1wiOl0pMhggkEkl6XUVK0zaCCSSpLW1qVU1CBJUv0ybxkLNIEEkgv0hoig4IvRBBBJa9cpBnhYIEoQSSXxSkuQRIwCBUEEgkl2FmoychggWCBJfjlAzASQMsEEkk/nAwMqykhtCOdQXItxFKy4SRSpRBBhExYiAZlUYnDIECTI5iZmQYeZYZ0M6hRmRqZ0MhkM7S2QzEwEnayyGz452qskGcKgROZw4gi3JbCwQcAEAE=</HolderSignatureImage></PublicData></Body></Message></ValidationGatewayResponse>\n";
                    // The screen closes right after the sample response is stored, and no NFC
                    // reading is started on this path.
                    activity.finish();
                    // This call must come after finish() so that the slide-in-from-right and
                    // slide-out-to-left animations apply to the transition that finish just
                    // triggered.
                    activity.overridePendingTransition(R.anim.idnow_readid_slide_in_right, R.anim.idnow_readid_slide_out_left);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 2: {
                Callback.onClick_ENTER(view);
                try {
                    // Delegates to the activity's own back handling, so this button behaves like
                    // the system back key, including any override of onBackPressed in that
                    // activity.
                    activity.onBackPressed();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            default: {
                // The default branch has the same ENTER-before-try and EXIT-in-finally shape as
                // the other three branches.
                Callback.onClick_ENTER(view);
                try {
                    // The listener only triggers reading; it does no NFC availability check of its
                    // own before calling startReading.
                    activity.startReading();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        }
    }
}
