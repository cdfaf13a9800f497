/*
 * Holds a response wrapping institution overview fields and exposes display strings for them.
 * Parsed data reaches OverviewVoResp through Data, and each lazy m-prefixed property passes one
 * raw field through a private companion helper built on toNotNullText. The type and intro helpers
 * choose between Chinese and English fields using BaseConfig.isEn. Each lazy value is computed on
 * first read and then cached for that instance.
 */
package com.ixnelia.quotes.ark.bean

import android.text.TextUtils
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.toNotNullText

data class BrieData(val data:Data) :BaseResponseBean() {

    data class Data(val overviewVoResp:OverviewVoResp)

    data class OverviewVoResp(val id:String = "",
                              val institutionAddress:String = "",
                              val institutionFundurl:String = "",
                              val institutionIntro:String = "",
                              val institutionPhone:String = "",
                              val institutionRegistpalce:String = "",
                              val nameCn:String = "",
                              val nameEn:String = "",
                              val institutionIntroEn:String = "",
                              val institutionTypeChs:String = "",
                              val institutionTypeEn:String =""){

        /**
         * The helpers take the instance as a parameter so that the lazy properties below can
         * delegate to them, and these properties are their only callers.
         */
        companion object{

            private fun fundurlText(resp: OverviewVoResp) : String{
                return toNotNullText(resp.institutionFundurl, false)
            }

            private fun phoneText(resp: OverviewVoResp) : String{
                return toNotNullText(resp.institutionPhone, false)
            }

            private fun registpalceText(resp: OverviewVoResp) : String{
                return toNotNullText(resp.institutionRegistpalce, false)
            }

            /**
             * With isEn false and institutionTypeChs null or empty, TextUtils.isEmpty returns true
             * and the English type is shown. With isEn true, the Chinese field is never read, even
             * when the English one is empty.
             */
            private fun typeText(resp: OverviewVoResp) : String{
                return if(BaseConfig.isEn){
                    toNotNullText(resp.institutionTypeEn, false)
                }else{
                    if(!TextUtils.isEmpty(resp.institutionTypeChs)){
                        toNotNullText(resp.institutionTypeChs, false)
                    }else{
                        toNotNullText(resp.institutionTypeEn, false)
                    }
                }
            }

            private fun nameCnText(resp: OverviewVoResp): String{
                return toNotNullText(resp.nameCn, false)
            }

            private fun nameEnText(resp: OverviewVoResp): String{
                return toNotNullText(resp.nameEn, false)
            }

            /**
             * This uses the same choice as typeText: isEn picks institutionIntroEn outright, and
             * otherwise the Chinese intro wins unless it is empty.
             */
            private fun introText(resp: OverviewVoResp): String{
                return if(BaseConfig.isEn){
                    toNotNullText(resp.institutionIntroEn, false)
                }else{

                    if(!TextUtils.isEmpty(resp.institutionIntro)){
                        toNotNullText(resp.institutionIntro, false)
                    }else{
                        toNotNullText(resp.institutionIntroEn, false)
                    }


                }
            }

            private fun addressText(resp: OverviewVoResp): String{
                return toNotNullText(resp.institutionAddress, false)
            }
        }


        val mNameEn: String by lazy {
            nameEnText(this)
        }

        val mNameCn: String by lazy {
            nameCnText(this)
        }

        /**
         * BaseConfig.isEn is read only on first access, so switching language later leaves an
         * already-read value unchanged on this instance.
         */
        val mInstitutionTyp: String by lazy {
            typeText(this)
        }

        val mInstitutionRegistpalce: String by lazy {
            registpalceText(this)
        }

        val mInstitutionPhone: String by lazy {
            phoneText(this)
        }

        val mInstitutionAddress: String by lazy {
            addressText(this)
        }

        val mInstitutionIntro: String by lazy {
            introText(this)
        }

        val mInstitutionFundurl: String by lazy {
            fundurlText(this)
        }

    }

}
