/*
 * Saves the given string through saveDevice, always passing true. Because it suspends, it must be
 * called from a coroutine.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import com.za.epost.manager.presentation.others.weight_setting.WeightSettingViewModel

class SaveDeviceTask(
    private val viewModel: WeightSettingViewModel,
    private val temString: String
) {
    suspend fun invoke() {
        viewModel.saveDevice(temString, true)
    }
}
