/*
 * Keeps one selected abbreviation in memory, loads and saves it through the disk cache under the
 * key "addressString", and builds an OptionPicker over a fixed list of 31 entries with that value
 * preselected. Call getAddressText before createCarNumberPicker so the cached value, not only the
 * in-memory one, is preselected.
 */
package com.zaltarix.ui.picker

import android.app.Activity

import cn.qqtheme.framework.picker.OptionPicker

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ObjectUtils

class PickersUntil {

    companion object{
        private var address ="渝"
        private val ABBREVIATIONS = arrayOf("京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新")

        fun getAddressText():String{
            val localText = CacheDiskUtils.getInstance().getString("addressString")
            // A missing or empty cache entry falls back to the default, which sits at index 21 of
            // ABBREVIATIONS.
            address = if(ObjectUtils.isEmpty(localText)){
                "渝"
            }else{
                localText
            }
            return address
        }

        fun putSingleLocalText(addressString:String?){
            // Empty or null input is ignored, and the in-memory field is not updated here.
            if(ObjectUtils.isNotEmpty(addressString)){
                CacheDiskUtils.getInstance().put("addressString",addressString)
            }
        }

        fun createCarNumberPicker(context:Activity): OptionPicker {
            val optionPicker = OptionPicker(context,ABBREVIATIONS)
            //设置默认选中项
            if(ABBREVIATIONS.contains(address)){
                optionPicker.selectedIndex= ABBREVIATIONS.indexOf(address)
            }
            return optionPicker
        }
        /**
         * 修改界面显示数据
         */
        fun changeSelected(optionPicker:OptionPicker,addressString:String){
            // Values not in the list are ignored; a match such as "川" selects index 22 and changes
            // memory but not the cache.
            if(ABBREVIATIONS.contains(addressString)){
                address = addressString
                optionPicker.selectedIndex = ABBREVIATIONS.indexOf(addressString)
            }
        }
    }
}
