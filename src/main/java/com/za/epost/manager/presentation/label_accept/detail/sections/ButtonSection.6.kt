package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil

/**
 * Row of single-character number fields, one per position up to length. onFilled gets the joined
 * code when a digit is added and no field follows it. A length of 0 draws no fields and never
 * calls onFilled.
 */
@Composable
fun CodeTextFields(
    modifier: Modifier = Modifier,
    length: Int = 0,
    onFilled: (String) -> Unit
) {
    val context = LocalContext.current
    // Entered characters in order. Field i shows code[i], so removing an entry shifts the later
    // ones one field to the left.
    var code by remember { mutableStateOf(listOf<Char>()) } // 입력된 값
    // Built once, so there is one requester per field at the first length.
    val focusRequesters = remember { List(length) { FocusRequester() } } // 포커스 지정 요청
    Row (
        verticalAlignment= Alignment.Top,
        modifier = modifier
    ) {
        repeat(length) {
            val textStyle = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
            // A missing position or a non-digit character shows as an empty field.
            val inputValue = code.getOrNull(it)?.takeIf { it.isDigit() }?.toString() ?: ""
            val util = ViewUtil(context = context)
            val inputValueStr = util.getString(context = context, string = inputValue)

            OutlinedTextField(
                textStyle = textStyle,
                // 텍스트
                value = inputValueStr,
                onValueChange = { value ->
                    // 포커스를 해제하지 못하면 종료
                    if(!focusRequesters[it].freeFocus()) {
                        // The edit is dropped and code stays as it was.
                        return@OutlinedTextField
                    }
                    // 현재 code 복사
                    val newCode = code.toMutableList()
                    if (value == "") { // 빈값으로 들어온 경우 -> 빈값을 넣어야하는 경우에 진입
                        // Only a field that already holds a character can be cleared. Focus then
                        // moves back one field, except on the first field.
                        if (newCode.size > it) {
                            // 현재 위치에 삭제
                            newCode.removeAt(it)
                            // 변경된 최종 코드 입력
                            code = newCode
                            // 이전꺼로 focus
                            focusRequesters.getOrNull(it - 1)?.requestFocus() ?: return@OutlinedTextField
                        }
                    } else { // 값이 들어온 경우
                        // Only the first character of the typed text is used. When appending, a
                        // non-digit is ignored and focus stays.
                        val oldSize = code.size
                        if (oldSize > it) {
                            // 그냥 덮어씌우자
                            newCode[it] = value.getOrNull(0) ?: ' '
                            // 이것은 변경사항을 저장하지 않고 상태변경도 없다 (기존과 같다)
                        } else {
                            // 넣어야하는 값중 하나를 가져와서,
                            value.getOrNull(0)
                                // 숫자라면?
                                ?.takeIf { char -> char.isDigit() }
                                ?.let { digit ->
                                    // 추가
                                    newCode.add(digit)
                                    // 변경된 최종 코드 입력
                                    code = newCode
                                    // 이후꺼로 focus
                                    focusRequesters.getOrNull(it + 1)?.requestFocus()
                                        ?: run {
                                            // 마지막
                                            onFilled(code.joinToString(""))
                                        }
                                }
                        }
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),

                modifier = Modifier.width(58.dp)
                    .padding(
                        vertical = 2.dp,
                    )
                    .focusRequester(focusRequesters[it]),
                singleLine = true,
            )

            // Gap after every field, including the last.
            Spacer(Modifier.width(5.dp))

        }
    }
}
