/*
 * Lists a label's remarks under a bold fixed heading, with one MessageCard per RemarkModel in list
 * order. A null author, author name, remark text or creation time each becomes "-", so every card
 * always shows all three lines.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.domain.models.response.labelDetail.RemarkModel

@Composable
fun RemarkSection(
    remarkList: List<RemarkModel>
) {
    Column {
        Text(
            "မှတ်ချက်",
            modifier = Modifier.padding(horizontal = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // An empty list shows only the heading and spacer. Entries are shown as given, with no
        // sorting or deduplication.
        remarkList.forEach {
            // The safe call covers both a null author and an author with a null name.
            val name = it.author?.name ?: "-"
            val remark = it.remark ?: "-"
            val date = it.created_at ?: "-"
            MessageCard(name, remark, date)
        }
    }

}
